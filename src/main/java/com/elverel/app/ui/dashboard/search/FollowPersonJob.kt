/*
 * Collects follow-person results from the view model and applies a successful follow to the
 * fragment's people list, its adapter and the rest of the app. On a success with results, the
 * person at the returned position is marked as added and that row is redrawn. A follow trigger and
 * the updated person are posted on EventBus, and the server message is shown. On error every row
 * is redrawn and the message is shown. The collect call holds the calling coroutine for as long as
 * the flow keeps emitting.
 */
package com.elverel.app.ui.dashboard.search

import android.util.Log
import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import org.greenrobot.eventbus.EventBus
import com.elverel.app.data.model.FollowUnFollowTrigger
import kotlinx.coroutines.flow.collect
import people.PeopleAdapter

internal suspend fun SearchResultsDetailFragment.FollowPersonAction() {
    viewModel.followPeopleFlow.collect { it ->
        when (it) {
            is Resource.Success -> {
                it.data?.let { followPeople ->
                    logWithTag("followPerson success: $followPeople")
                    // An empty results list counts as no change, so there is no flag, redraw,
                    // event or snackbar.
                    if (followPeople.response.results.isNotEmpty()) {
                        // The position comes from the response, so it must still index the same
                        // person in the current people list.
                        people[followPeople.position].personAdded = true
                        val peopleAdapter = binding.rvSearchResults.adapter as PeopleAdapter
                        peopleAdapter.notifyItemChanged(followPeople.position)
                        // The id and the new flag are sent as strings, for example "true", with
                        // "People" naming the kind of item.
                        EventBus.getDefault().post(
                            FollowUnFollowTrigger(
                                people[followPeople.position].personId.toString(),
                                people[followPeople.position].personAdded.toString(),
                                "People"
                            )
                        )
                        // The !! calls throw if the fragment has no activity when the result
                        // arrives.
                        AppUtils.INSTANCE.showSnackbar(
                            activity?.findViewById<View>(android.R.id.content)!!,
                            followPeople.message, activity?.applicationContext!!
                        )
                        EventBus.getDefault().post(people[followPeople.position])
                    }
                }
            }
            is Resource.Failure -> {}
            is Resource.Loading -> {
                Log.e("deleteGroup", "Loading")
            }
            is Resource.Error -> {
                Log.e("deleteGroup", "Error :" + it.message)
                // The row's buttons come back as they were, and the user is told why.
                binding.rvSearchResults.adapter?.notifyDataSetChanged()
                AppUtils.INSTANCE.showSnackbar(
                    activity?.findViewById<View>(android.R.id.content)!!,
                    it.message.toString(), activity?.applicationContext!!
                )
            }
        }
    }
}
