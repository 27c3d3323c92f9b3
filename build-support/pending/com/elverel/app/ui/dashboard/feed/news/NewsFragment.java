package com.elverel.app.ui.dashboard.feed.news;

public class NewsFragment extends androidx.fragment.app.Fragment {}
