package com.elverel.app.ui.dashboard.peopleDetails.insights;

public class DiscInsightFragment extends androidx.fragment.app.Fragment {}
