package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import kotlinx.coroutines.launch

/**
 * Dispatches industry row actions by the action string: open the industry's feed, follow, or
 * unfollow the industry at position in industryList.
 */
internal class IndustryActionHandler(private val fragment: SearchResultsDetailFragment) : (Int, Article?, String, Boolean?, Int) -> Unit {
    override fun invoke(position: Int, article: Article?, action: String, flag: Boolean?, number: Int) {

        when (action) {
            "Industry" -> {

                if (fragment.industryList.isNotEmpty()) {
                    val args = bundleOf(
                        "industryId" to fragment.industryList[position].id.toString(),
                        "industryName" to fragment.industryList[position].name.toString()
                    )
                    fragment.findNavController().navigate(
                        R.id.action_global_newsSocialFragment, args
                    )
                }

            }
            "FollowIndustry" -> {

                if (fragment.industryList.isNotEmpty()) {

                    // The following flag is set before the request is sent, so the item shows the
                    // new state without waiting for a response.
                    fragment.industryList[position].following = true

                    val hashMap = hashMapOf<String, String>(
                        "industryId" to fragment.industryList[position].id.toString()
                    )

                    fragment.log("hitFollowApi :" + hashMap.toString())
                    fragment.viewModel.followIndustry(
                        hashMap
                    )

                    fragment.lifecycleScope.launch {
                        fragment.FollowIndustryAction()
                    }

                }

            }
            "UnFollowIndustry" -> {

                if (fragment.industryList.isNotEmpty()) {

                    fragment.industryList[position].following = false

                    val industryId = (fragment.industryList[position].id.toString())

                    val map = HashMap<String, String>()
                    // industryIds is the list's toString form, e.g. "[42]", not JSON.
                    val value = arrayListOf(industryId)
                    map.put("industryIds", value.toString())

                    fragment.log("hitNewsApi :" + map.toString())

                    fragment.viewModel.removeIndustryApi(
                        map
                    )

                    // Unfollow results go to RemoveIndustriesCoroutine, not to a fragment method
                    // as in the follow branch. Each tap starts another collector.
                    fragment.lifecycleScope.launch {
                        RemoveIndustriesCoroutine(fragment)
                    }

                }

            }
        }

    }
}
