package com.elverel.app.ui.onboarding;

public class XIQOnboardingFragment extends androidx.fragment.app.Fragment {}
