package com.elverel.app.ui.onboarding;

public class OnboardingFragment extends androidx.fragment.app.Fragment {}
