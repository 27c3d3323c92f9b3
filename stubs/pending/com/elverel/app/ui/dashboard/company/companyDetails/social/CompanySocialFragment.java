package com.elverel.app.ui.dashboard.company.companyDetails.social;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanySocialFragment extends androidx.fragment.app.Fragment {}
