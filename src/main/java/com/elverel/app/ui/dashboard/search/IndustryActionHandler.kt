/*
 * Routes industry-row actions by the action string. Opening an industry navigates with its id and
 * name. Following or unfollowing first flips the row's isFollowing flag locally, then starts two
 * coroutines in the fragment's lifecycleScope: one calls the view model API and one hands off to
 * the matching collector. Unknown actions do nothing, and the article, flag and number arguments
 * are not read.
 */
package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import kotlinx.coroutines.launch

internal class IndustryActionHandler(private val fragment: SearchResultsDetailFragment) : (Int, String, String, String, Int) -> Unit {
    override fun invoke(position: Int, article: String, action: String, flag: String, number: Int) {

        when (action) {
            "Industry" -> {

                if (fragment.industries.isNotEmpty()) {
                    val args = bundleOf(
                        "industryId" to fragment.industries[position].id.toString(),
                        "industryName" to fragment.industries[position].name.toString()
                    )
                    fragment.findNavController().navigate(
                        R.id.action_global_newsSocialFragment, args
                    )
                }

            }
            "FollowIndustry" -> {

                if (fragment.industries.isNotEmpty()) {

                    // The flag changes before the request is sent and does not depend on its
                    // outcome.
                    fragment.industries[position].isFollowing = true

                    val hashMap = hashMapOf<String, String>(
                        "industryId" to fragment.industries[position].id.toString()
                    )

                    fragment.logWithTag("hitFollowApi :" + hashMap.toString())
                    // The request and the collection run as separate coroutines, and the
                    // fragment's lifecycle cancels both.
                    fragment.lifecycleScope.launch { fragment.viewModel.followIndustry(
                        hashMap
                    ) }

                    fragment.lifecycleScope.launch {
                        FollowIndustryCoroutine(fragment).invokeSuspend()
                    }

                }

            }
            "UnFollowIndustry" -> {

                if (fragment.industries.isNotEmpty()) {

                    fragment.industries[position].isFollowing = false

                    val industryId = (fragment.industries[position].id.toString())

                    // The removal API takes ids as a list rendered by toString, so id 42 is sent
                    // as "[42]" under industryIds.
                    val map = HashMap<String, String>()
                    val value = arrayListOf(industryId)
                    map.put("industryIds", value.toString())

                    fragment.logWithTag("hitNewsApi :" + map.toString())

                    fragment.lifecycleScope.launch { fragment.viewModel.removeIndustryApi(
                        map
                    ) }

                    fragment.lifecycleScope.launch {
                        // This suspends while it collects removeIndustryFlow, holding the
                        // coroutine until the flow ends or the scope is cancelled.
                        RemoveIndustriesCoroutine(fragment)
                    }

                }

            }
        }

    }
}
