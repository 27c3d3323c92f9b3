package com.elverel.app.ui.dashboard.peopleDetails.insights;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class DiscInsightFragment extends androidx.fragment.app.Fragment {}
