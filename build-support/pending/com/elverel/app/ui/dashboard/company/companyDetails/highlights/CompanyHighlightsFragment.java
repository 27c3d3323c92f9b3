package com.elverel.app.ui.dashboard.company.companyDetails.highlights;

public class CompanyHighlightsFragment extends androidx.fragment.app.Fragment {}
