/*
 * Routes each create-group result to a CreateGroupCollector for this fragment.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

suspend fun CompanyHighlightsFragment.observeCreateGroup() {
  viewModel.createGroupFlow.collect(CreateGroupCollector(this))
}
