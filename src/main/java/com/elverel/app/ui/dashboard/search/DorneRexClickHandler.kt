/*
 * Turns a tap on a buyer-group row into navigation: for itemView taps at a real position, the
 * tapped group's id and name go as string arguments to R.id.action_global_dorneRexDetail.
 */
package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R

internal class DorneRexClickHandler(private val fragment: SearchResultsDetailFragment) : (Int, String) -> Unit {

    override fun invoke(position: Int, type: String) {

        if (type == "itemView" && fragment.buyerGroups.size > 0 && position != RecyclerView.NO_POSITION) {
            val args = bundleOf(
                "groupId" to fragment.buyerGroups[position].groupId.toString(),
                "groupName" to fragment.buyerGroups[position].groupName
            )
            // Skips navigating once the controller has left this fragment, so a second quick tap
            // does not fire the action again.
            if (fragment.findNavController().currentDestination?.id == R.id.searchResultsDetailFragment) {
                fragment.findNavController().navigate(
                    R.id.action_global_dorneRexDetail,
                    args
                )
            }

        }

    }
}
