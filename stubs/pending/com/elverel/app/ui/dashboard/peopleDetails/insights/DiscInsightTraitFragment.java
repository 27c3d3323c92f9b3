package com.elverel.app.ui.dashboard.peopleDetails.insights;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class DiscInsightTraitFragment extends androidx.fragment.app.Fragment {}
