package com.elverel.app.ui.dashboard.search;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SearchBottomSheet extends androidx.fragment.app.Fragment {}
