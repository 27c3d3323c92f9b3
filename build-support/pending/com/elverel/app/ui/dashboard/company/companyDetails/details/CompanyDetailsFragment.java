package com.elverel.app.ui.dashboard.company.companyDetails.details;

public class CompanyDetailsFragment extends androidx.fragment.app.Fragment {}
