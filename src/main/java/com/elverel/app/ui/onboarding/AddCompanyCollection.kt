/*
 * Routes each add-company result from the view model to AddCompanyCollector.
 */
package com.elverel.app.ui.onboarding

internal suspend fun XIQOnboardingFragment.collectAddCompanyResults() {
    viewModel.addCompanyFlow
        .collect(AddCompanyCollector(this))
}
