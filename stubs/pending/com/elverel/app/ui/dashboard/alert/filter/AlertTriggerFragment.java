package com.elverel.app.ui.dashboard.alert.filter;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class AlertTriggerFragment extends androidx.fragment.app.Fragment {}
