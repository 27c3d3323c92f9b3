/*
 * Reacts to each Resource emission of a follow or unfollow request for the fragment it holds. On
 * success with data, it shows the server message in a snackbar, brings back followButton and hides
 * unfollowProgress. It then picks the button state and the fragment's followUnFollowTrigger from
 * the message text. Errors and loading are only logged, and failure is ignored.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import android.util.Log
import android.view.View
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.FollowUnFollowTrigger
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the Resource<FollowPeople> emissions of a follow / unfollow request
 * and updates the follow button and the follow trigger.
 */
class FollowPersonCollector(
    private val fragment: PersonalityInsightFragment
) : FlowCollector<Resource<FollowPeople>> {
    override suspend fun emit(value: Resource<FollowPeople>) {
        when (value) {
            is Resource.Success -> {
                if (value.data != null) {
                    Log.e(
                        fragment.TAG,
                        "followPerson success: " + value.data
                    )
                    AppUtils.INSTANCE.showSnackbar(
                        fragment.activity?.findViewById<View>(android.R.id.content)!!,
                        value.data.message.toString(),
                        fragment.activity?.applicationContext!!
                    )
                    // The button comes back and the progress view hides before the state is
                    // chosen, so both branches below start from the same visible button.
                    fragment.binding.followButton.visibility = View.VISIBLE
                    fragment.binding.unfollowProgress.visibility = View.GONE
                    // Only the exact, case-sensitive message "Person Removed" counts as an
                    // unfollow. Any other text is handled as a follow.
                    if (value.data.message == "Person Removed") {
                        fragment.updateFollowButton(true)
                        // The trigger, with "false", is replaced only when the response lists
                        // person ids. With a null or empty list the old trigger stays, even though
                        // the button has already changed.
                        if (!value.data.response.personIds.isNullOrEmpty()) {
                            fragment.followUnFollowTrigger =
                                FollowUnFollowTrigger(
                                    fragment.personId,
                                    "false",
                                    "People"
                                )
                        }
                    } else {
                        fragment.updateFollowButton(false)
                        // On the follow side the trigger, with "true", is set only when results is
                        // non-empty. Otherwise the button changes but the trigger is left as it
                        // was.
                        if (value.data.response.results.isNotEmpty()) {
                            fragment.followUnFollowTrigger =
                                FollowUnFollowTrigger(
                                    fragment.personId,
                                    "true",
                                    "People"
                                )
                        }
                    }
                }
            }

            is Resource.Error -> {
                // An error leaves followButton and unfollowProgress as they were, unlike success.
                Log.e(
                    "followPerson",
                    StringBuilder().append("Error :").append(value.message).toString()
                )
            }

            is Resource.Failure -> {}

            is Resource.Loading -> {
                Log.e(
                    "followPerson",
                    "Loading"
                )
            }
        }
    }
}
