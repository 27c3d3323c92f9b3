package com.elverel.app.ui.dashboard.search;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SearchResultsFragment extends androidx.fragment.app.Fragment {}
