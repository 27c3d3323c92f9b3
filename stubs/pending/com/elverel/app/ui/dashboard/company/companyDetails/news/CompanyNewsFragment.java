package com.elverel.app.ui.dashboard.company.companyDetails.news;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyNewsFragment extends androidx.fragment.app.Fragment {}
