/*
 * Handles each result of a request to follow a person from the search results, changing the
 * fragment's `people` list and its adapter row, posting the change on the default EventBus and
 * showing a snackbar. It reads and writes the fragment's `people` and `binding` directly, and the
 * `!!` on the activity throws if the fragment is detached when a result arrives.
 */
package com.elverel.app.ui.dashboard.search

import app.db.migration.AppUtils
import app.db.migration.Resource
import org.greenrobot.eventbus.EventBus
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.FollowUnFollowTrigger
import kotlinx.coroutines.flow.FlowCollector
import people.PeopleAdapter
import android.view.View

/**
 * `T` only satisfies `FlowCollector`; a value that is not a `Resource` fails the cast in `emit`
 * with a ClassCastException.
 */
internal class PersonFollowCollector<T>(private val fragment: SearchResultsDetailFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value is cast to `Resource<FollowPeople>`. Loading values are ignored.
        when (val resource = value as Resource<FollowPeople>) {
            is Resource.Success -> {
                // A Success with null data, or with a null or empty `personIds` list, changes
                // nothing and shows no message.
                resource.data?.let { it: FollowPeople ->
                    if (!it.response.personIds.isNullOrEmpty()) {
                        // `it.position` indexes both `people` and the adapter row, so it must
                        // still be a valid index; the flag is cleared before the trigger is built,
                        // so the posted text reads the new value.
                        fragment.people[it.position].personAdded = false
                        (fragment.binding.rvSearchResults.adapter as PeopleAdapter).notifyItemChanged(
                            it.position
                        )
                        // Posts a trigger carrying its ID, `personAdded` as text ("false") and
                        // the "People" kind.
                        EventBus.getDefault().post(
                            FollowUnFollowTrigger(
                                fragment.people[it.position].personId.toString(),
                                fragment.people[it.position].personAdded.toString(),
                                "People"
                            )
                        )
                        // The snackbar shows the message carried in the result rather than a fixed
                        // text.
                        AppUtils.INSTANCE.showSnackbar(
                            fragment.activity?.findViewById<View>(android.R.id.content)!!,
                            it.message,
                            fragment.activity?.applicationContext!!
                        )
                    }
                }
            }
            is Resource.Failure -> {}
            is Resource.Loading -> {}
            is Resource.Error -> {
                // The row's buttons come back as they were, and the user is told why.
                fragment.binding.rvSearchResults.adapter?.notifyDataSetChanged()
                // Unlike Failure, which shows nothing, an Error always reports `resource.message`
                // as text.
                AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById<View>(android.R.id.content)!!,
                    resource.message.toString(),
                    fragment.activity?.applicationContext!!
                )
            }
        }
    }
}
