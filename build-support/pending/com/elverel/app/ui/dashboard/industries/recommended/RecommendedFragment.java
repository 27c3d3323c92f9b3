package com.elverel.app.ui.dashboard.industries.recommended;

public class RecommendedFragment extends androidx.fragment.app.Fragment {}
