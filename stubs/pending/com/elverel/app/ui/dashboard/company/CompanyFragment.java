package com.elverel.app.ui.dashboard.company;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyFragment extends androidx.fragment.app.Fragment {}
