package com.elverel.app.ui.dashboard.feed.social;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SocialFragment extends androidx.fragment.app.Fragment {}
