/*
 * Handles the result of a follow request. On success it finds the followed industry in the
 * fragment's shared list by the id in the response, removes it from the list and the adapter, and
 * updates the empty-state view. It then shows the response message in a snackbar and posts the
 * industry on the default EventBus. Errors and loading are only logged.
 */
package com.elverel.app.ui.dashboard.industries.recommended

import android.util.Log
import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.AddIndustry
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class FollowIndustryCollector(private val fragment: RecommendedFragment) :
    FlowCollector<Resource<AddIndustry>> {
    override suspend fun emit(value: Resource<AddIndustry>) {
        when(value){
            is Resource.Error ->  Log.e("deleteGroup", "Error :${value.message}")
            is Resource.Loading -> Log.e("deleteGroup", "Loading")
            is Resource.Success -> {
                value.data?.let { addIndustry ->
                    val industryId = addIndustry.response.industryId
                    // singleOrNull gives null when no item has this id or when more than one does,
                    // so in either case nothing is removed.
                    val followedIndustry = fragment.industries.singleOrNull{it.id == industryId}
                    followedIndustry?.let{
                        fragment.log("followPerson success 2: $it")
                        // The index is taken before removal so notifyItemRemoved gets the old
                        // position: removing index 3 of 5 shifts the last item from 4 to 3.
                        val followedFrom = fragment.industries.indexOf(it)
                        fragment.industries.removeAt(followedFrom)
                        fragment.industryAdapter.updateList(fragment.industries)
                        fragment.industryAdapter.notifyItemRemoved(followedFrom)

                        if (fragment.industries.isNotEmpty()) AppUtils.hide(fragment.binding.noResults)
                        else AppUtils.show(fragment.binding.noResults)

                        // Requires the fragment to be attached, because a null activity makes the
                        // !! throw here.
                        AppUtils.INSTANCE.showSnackbar(fragment.activity?.findViewById<View>(android.R.id.content)!!, addIndustry.message.toString(), fragment.activity?.applicationContext!!)
                        // Any subscriber to Industry events on the default bus receives the
                        // removed item.
                        EventBus.getDefault().post(followedIndustry)
                    }
                }
            }
            else -> Unit
        }
    }
}
