package com.elverel.app.ui.dashboard.search;

public class SearchResultsDetailFragment extends androidx.fragment.app.Fragment {}
