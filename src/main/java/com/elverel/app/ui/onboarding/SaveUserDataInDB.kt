/*
 * Marks the first stored user as having skipped onboarding, then on the main thread navigates to
 * the main activity and finishes the hosting activity.
 */
package com.elverel.app.ui.onboarding

import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.util.Coroutines

fun XIQOnboardingFragment.saveUserDataInDB() {
    // The database is read and written off the main thread.
    Coroutines.launchIo {
    val users =  viewModel.userLocalSource.getUsers()
    users.get(0).skipOnBoarding=true
    viewModel.userLocalSource.update(users.get(0))
    Coroutines.launchMain {
        findNavController().navigate(R.id.action_global_mainActivity)
        activity?.finish()
    }
    }
}
