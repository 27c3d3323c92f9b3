package com.elverel.app.ui.dashboard.company.companyDetails;

public class CompanyDashboardFragment extends androidx.fragment.app.Fragment {}
