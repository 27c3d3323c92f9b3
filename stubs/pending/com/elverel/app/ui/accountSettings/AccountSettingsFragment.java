package com.elverel.app.ui.accountSettings;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class AccountSettingsFragment extends androidx.fragment.app.Fragment {}
