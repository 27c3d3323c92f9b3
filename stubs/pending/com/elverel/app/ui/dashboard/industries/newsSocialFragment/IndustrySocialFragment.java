package com.elverel.app.ui.dashboard.industries.newsSocialFragment;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class IndustrySocialFragment extends androidx.fragment.app.Fragment {}
