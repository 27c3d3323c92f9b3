package com.elverel.app.ui.accountSettings;

public class AccountSettingsFragment extends androidx.fragment.app.Fragment {}
