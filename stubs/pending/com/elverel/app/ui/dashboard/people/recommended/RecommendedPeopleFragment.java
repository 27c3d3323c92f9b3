package com.elverel.app.ui.dashboard.people.recommended;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class RecommendedPeopleFragment extends androidx.fragment.app.Fragment {}
