package com.elverel.app.ui.dashboard.company.companyDetails.video;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyVideoFragment extends androidx.fragment.app.Fragment {}
