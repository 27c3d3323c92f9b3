package com.elverel.app.ui.dashboard.feed.spotlight;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SpotlightFragment extends androidx.fragment.app.Fragment {}
