package com.elverel.app.ui.dashboard.feed;

public class FeedFragment extends androidx.fragment.app.Fragment {}
