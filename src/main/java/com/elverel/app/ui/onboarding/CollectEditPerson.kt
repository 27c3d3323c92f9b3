/*
 * Collects the edit-person flow into an EditPersonCollector for this fragment.
 */
package com.elverel.app.ui.onboarding

internal suspend fun XIQOnboardingFragment.collectEditPerson() {
    viewModel.editPersonFlow.collect(EditPersonCollector(this))
}
