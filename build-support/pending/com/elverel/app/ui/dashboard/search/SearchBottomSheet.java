package com.elverel.app.ui.dashboard.search;

public class SearchBottomSheet extends androidx.fragment.app.Fragment {}
