package com.elverel.app.ui.dashboard.company.companyDetails.highlights;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyHighlightsFragment extends androidx.fragment.app.Fragment {}
