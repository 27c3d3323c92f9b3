package com.elverel.app.ui.dashboard.industries;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class IndustriesFragment extends androidx.fragment.app.Fragment {}
