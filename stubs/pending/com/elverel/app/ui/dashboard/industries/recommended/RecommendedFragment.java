package com.elverel.app.ui.dashboard.industries.recommended;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class RecommendedFragment extends androidx.fragment.app.Fragment {}
