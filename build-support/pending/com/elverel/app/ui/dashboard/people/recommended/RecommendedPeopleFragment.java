package com.elverel.app.ui.dashboard.people.recommended;

public class RecommendedPeopleFragment extends androidx.fragment.app.Fragment {}
