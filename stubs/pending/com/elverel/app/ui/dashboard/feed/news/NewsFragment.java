package com.elverel.app.ui.dashboard.feed.news;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class NewsFragment extends androidx.fragment.app.Fragment {}
