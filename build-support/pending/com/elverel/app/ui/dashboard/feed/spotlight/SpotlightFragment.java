package com.elverel.app.ui.dashboard.feed.spotlight;

public class SpotlightFragment extends androidx.fragment.app.Fragment {}
