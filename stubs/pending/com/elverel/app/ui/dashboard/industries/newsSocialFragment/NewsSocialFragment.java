package com.elverel.app.ui.dashboard.industries.newsSocialFragment;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class NewsSocialFragment extends androidx.fragment.app.Fragment {}
