package com.elverel.app.ui.dashboard.alert.filter;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class AlertFilterContainerFragment extends androidx.fragment.app.Fragment {}
