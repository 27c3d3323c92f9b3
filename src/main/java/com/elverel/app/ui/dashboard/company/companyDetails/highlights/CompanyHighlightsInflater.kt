/*
 * Sends the highlights fragment to the global custom activity, then finishes its host activity.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import androidx.navigation.fragment.findNavController

import com.elverel.app.R

fun CompanyHighlightsFragment.navigateToCustomActivity() {
    findNavController().navigate(R.id.action_global_customActivity)
    // Skipped if no activity is attached, since the safe call returns null.
    activity?.finish()
}
