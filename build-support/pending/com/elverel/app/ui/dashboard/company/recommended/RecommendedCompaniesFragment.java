package com.elverel.app.ui.dashboard.company.recommended;

public class RecommendedCompaniesFragment extends androidx.fragment.app.Fragment {}
