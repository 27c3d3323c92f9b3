package com.elverel.app.ui.dashboard.company.companyDetails.financials;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SecFillingFragment extends androidx.fragment.app.Fragment {}
