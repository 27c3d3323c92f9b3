package com.elverel.app.ui.dashboard.industries.myIndusturies;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class MyIndustriesFragment extends androidx.fragment.app.Fragment {}
