package com.elverel.app.ui.dashboard.company.companyDetails;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyDashboardFragment extends androidx.fragment.app.Fragment {}
