/*
 * Marks a person in a search result section as added when a follow request succeeds. index picks
 * the section and the response's position picks the row. The row is flagged, refreshed and
 * announced on the EventBus as a "People" trigger, and then the server message is shown. Errors
 * redraw the people list and show the error message.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.PeopleMember
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * index must point to a valid section in fragment.searchResults when a success arrives.
 */
class FollowPersonObserver(
    private val fragment: SearchResultsFragment,
    private val index: Int,
) : FlowCollector<Resource<FollowPeople>> {
    override suspend fun emit(value: Resource<FollowPeople>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data
                if (data != null) {
                    fragment.logWithTag("followPerson success: $data")
                    // An empty results list counts as no change: nothing is flagged and no message
                    // is shown.
                    if (data.response.results.isNotEmpty()) {
                        // The entry at data.position must be a PeopleMember, otherwise the cast
                        // throws.
                        val people =
                            fragment.searchResults[index].persons[data.position] as PeopleMember
                        people.personAdded = true
                        // The flag is set before the trigger is built, so the trigger always
                        // carries "true".
                        val unFollowTrigger = FollowUnFollowTrigger(people.personId.toString(), people.personAdded.toString(), "People")
                        fragment.searchResultsAdapter.getPeopleAdapter()
                            .notifyItemChanged(data.position)
                        EventBus.getDefault().post(unFollowTrigger)
                        AppUtils.INSTANCE.showSnackbar(
                            fragment.activity?.findViewById<View>(android.R.id.content)!!,
                            data.message,
                            fragment.activity?.applicationContext!!
                        )
                    }
                }
            }

            is Resource.Failure -> {}
            is Resource.Loading -> Unit
            is Resource.Error<*> -> {
                // The row's buttons come back as they were, and the user is told why.
                fragment.searchResultsAdapter.getPeopleAdapter().notifyDataSetChanged()
                AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById<View>(android.R.id.content)!!,
                    value.message.toString(),
                    fragment.activity?.applicationContext!!
                )
            }
        }
    }
}
