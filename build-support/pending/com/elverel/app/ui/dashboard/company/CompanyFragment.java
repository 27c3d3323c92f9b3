package com.elverel.app.ui.dashboard.company;

public class CompanyFragment extends androidx.fragment.app.Fragment {}
