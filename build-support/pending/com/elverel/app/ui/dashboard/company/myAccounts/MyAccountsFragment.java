package com.elverel.app.ui.dashboard.company.myAccounts;

public class MyAccountsFragment extends androidx.fragment.app.Fragment {}
