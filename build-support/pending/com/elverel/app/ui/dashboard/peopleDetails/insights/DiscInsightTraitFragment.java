package com.elverel.app.ui.dashboard.peopleDetails.insights;

public class DiscInsightTraitFragment extends androidx.fragment.app.Fragment {}
