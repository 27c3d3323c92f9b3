package com.elverel.app.ui.onboarding;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class XIQOnboardingFragment extends androidx.fragment.app.Fragment {}
