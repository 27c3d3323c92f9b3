package com.elverel.app.ui.dashboard.feed;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class FeedFragment extends androidx.fragment.app.Fragment {}
