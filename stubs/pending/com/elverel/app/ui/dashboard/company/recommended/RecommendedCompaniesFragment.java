package com.elverel.app.ui.dashboard.company.recommended;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class RecommendedCompaniesFragment extends androidx.fragment.app.Fragment {}
