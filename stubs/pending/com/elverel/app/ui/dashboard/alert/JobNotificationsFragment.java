package com.elverel.app.ui.dashboard.alert;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class JobNotificationsFragment extends androidx.fragment.app.Fragment {}
