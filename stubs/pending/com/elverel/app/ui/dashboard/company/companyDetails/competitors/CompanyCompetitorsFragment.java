package com.elverel.app.ui.dashboard.company.companyDetails.competitors;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyCompetitorsFragment extends androidx.fragment.app.Fragment {}
