package com.elverel.app.ui.dashboard.alert.filter;

public class CompanyFilterFragment extends androidx.fragment.app.Fragment {}
