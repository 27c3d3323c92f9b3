/*
 * Suspends while collecting removeCompanyFlow, handing each emission to a RemoveCompanyCollector
 * bound to this fragment.
 */
package com.elverel.app.ui.onboarding

 suspend fun XIQOnboardingFragment.observeRemovedCompanies() {
    viewModel.removeCompanyFlow.collect(RemoveCompanyCollector(this))

}
