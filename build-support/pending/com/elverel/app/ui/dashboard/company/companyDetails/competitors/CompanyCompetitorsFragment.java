package com.elverel.app.ui.dashboard.company.companyDetails.competitors;

public class CompanyCompetitorsFragment extends androidx.fragment.app.Fragment {}
