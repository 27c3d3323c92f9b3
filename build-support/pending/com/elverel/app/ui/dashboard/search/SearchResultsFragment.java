package com.elverel.app.ui.dashboard.search;

public class SearchResultsFragment extends androidx.fragment.app.Fragment {}
