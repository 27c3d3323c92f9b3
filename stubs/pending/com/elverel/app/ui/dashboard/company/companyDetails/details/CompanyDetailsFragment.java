package com.elverel.app.ui.dashboard.company.companyDetails.details;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyDetailsFragment extends androidx.fragment.app.Fragment {}
