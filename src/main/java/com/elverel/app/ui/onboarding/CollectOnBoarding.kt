/*
 * Collects the onboarding flow into an OnBoardingCollector for this fragment.
 */
package com.elverel.app.ui.onboarding

internal suspend fun XIQOnboardingFragment.collectOnBoarding() {
    viewModel.onBoardingFlow.collect(OnBoardingCollector(this))
}
