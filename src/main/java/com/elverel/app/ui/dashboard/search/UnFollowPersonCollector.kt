/*
 * Handles the result stream of an unfollow-person request for one section of the search results.
 * The constructor's position selects the section in fragment.searchResults, while the index of the
 * person comes back inside the response data. On success, the code clears the person's flag and
 * redraws that row. It then posts a FollowUnFollowTrigger on the default EventBus and shows the
 * response message in a snackbar.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.FollowUnFollowTrigger
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class UnFollowPersonCollector(private val fragment: SearchResultsFragment, val position: Int) :
    FlowCollector<Resource<FollowPeople>> {

    /**
     * Only a Success with data and non-empty personIds changes anything. An Error redraws the
     * rows and shows its message; Loading is ignored.
     */
    override suspend fun emit(value: Resource<FollowPeople>) {
        if (value is Resource.Success) {
            value.data?.let {
                // A null or empty personIds list leaves the flag and the row untouched and shows
                // no message.
                if (it.response.personIds.isNullOrEmpty().not()) {
                    fragment.searchResults[position].persons.get(it.position) .personAdded = false
                    fragment.searchResultsAdapter.getPeopleAdapter().notifyItemChanged(it.position)
                    // The event is posted after the flag is cleared, so its second argument is
                    // always the string false. Subscribers receive the person ID, that string and
                    // the tag People.
                    EventBus.getDefault().post(
                        FollowUnFollowTrigger(
                            fragment.searchResults[position].persons.get(it.position).personId.toString(),
                            fragment.searchResults[position].persons.get(it.position).personAdded.toString(),
                            "People"
                        )
                    )
                    // findViewById with android.R.id.content gives the activity's root content
                    // view, which anchors the snackbar.
                    AppUtils.INSTANCE.showSnackbar(
                        fragment.activity?.findViewById<View>(android.R.id.content)!!,
                        it.message,
                        fragment.activity?.applicationContext!!
                    )

                }

            }
        } else if (value is Resource.Error) {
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
