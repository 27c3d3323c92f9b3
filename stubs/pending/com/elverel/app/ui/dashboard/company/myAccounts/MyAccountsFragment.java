package com.elverel.app.ui.dashboard.company.myAccounts;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class MyAccountsFragment extends androidx.fragment.app.Fragment {}
