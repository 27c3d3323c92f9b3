/*
 * Clears the first stored user's skipOnBoarding flag, saves it, then navigates on the main thread.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import com.elverel.app.util.Coroutines

suspend fun CompanyHighlightsFragment.skipOnboarding() {
  val user = viewModel.userDao.getUsers()[0]
  user.skipOnBoarding = false
  viewModel.userDao.update(user)
  Coroutines.launchMain { navigateToCustomActivity() }
}
