/*
 * Routes a tap on the search results list to the fragment's view model, to a result collector, or
 * to navigation. Each branch first finds its section in fragment.searchResults by type with
 * singleOrNull. That call returns null when the type is absent or appears more than once, and then
 * the branch does nothing. Follow and unfollow branches change the item's flag locally, then send
 * the request and launch a collector on the fragment's lifecycleScope. Navigation branches put IDs
 * into a bundle as strings.
 */
package com.elverel.app.ui.dashboard.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import app.db.migration.AppUtils

// Dispatches item clicks from the search results list by section and action
class SetUpRecyclerViewAction(private val fragment: SearchResultsFragment) : (Int, String, String, String, Int) -> Unit {
    /**
     * The five arguments arrive by position from the list callback. Section picks the branch, and
     * inside it action picks the operation, except in News, which switches on clickType.
     */
    override fun invoke(
        position: Int,
        clickType: String,
        action: String,
        section: String,
        sectionPosition: Int
    ) {
        fragment.logWithTag("setUpRecyclerView Called :$action , $position , $clickType")
        when (section) {

            "Companies" -> {
                val companies =
                    fragment.searchResults.singleOrNull { it.type == "Companies" }
                if (companies != null) {
                    if (action == "FollowCompany") {
                        // Here position indexes the items inside the Companies section, while
                        // sectionPosition is only passed on to the collector. A null entry at
                        // position skips the whole action.
                        companies.companies[position]?.let {
                            it.isFollowing = true
                            val companyId = it.companyId.toString()
                            val company_name = it.companyName.toString()
                            // A null companySubscribed counts as false. With companySubscribed
                            // true and a name N, params holds companyId plus companyAdded = N;
                            // with false or null, N goes under companyRemoved instead.
                            val isCompanyAdded = it.companySubscribed ?: false
                            val params = HashMap<String, String>()
                            params["companyId"] = companyId
                            params[if (isCompanyAdded) "companyAdded" else "companyRemoved"] = company_name
                            fragment.logWithTag("companiesApi :$params")

                            // The request is issued first, then the launched coroutine, given sectionPosition
                            // and the same flag, runs only while the fragment is at least STARTED.
                            fragment.viewModel.addCompany(params, isCompanyAdded, position)
                            fragment.lifecycleScope.launchWhenStarted { fragment.collectAddCompany(sectionPosition, isCompanyAdded) }
                        }
                    }
                    if (action == "UnFollowCompany") {
                        // Unfollow always sends the name under companyRemoved, whatever
                        // companySubscribed holds; that flag is only handed on to
                        // collectRemoveCompanies.
                        companies.companies[position]?.let {

                            it.isFollowing = false
                            val companyId = it.companyId.toString()
                            val company_name = it.companyName.toString()
                            val isCompanyRemoved = it.companySubscribed ?: false
                            val paramsRemove = HashMap<String, String>()
                            paramsRemove["companyId"] = companyId
                            paramsRemove["companyRemoved"] = company_name
                            fragment.logWithTag("removeCompaniesApi :$paramsRemove")
                            // The remove request and its collector run in two separate coroutines
                            // on the fragment's lifecycleScope, and the collector is suspended
                            // whenever the fragment drops below STARTED.
                            fragment.lifecycleScope.launch { fragment.viewModel.removeCompany(paramsRemove, position) }
                            fragment.lifecycleScope.launchWhenStarted { fragment.collectRemoveCompanies(sectionPosition, isCompanyRemoved) }
                        }
                    }
                }

            }
            "EXECUTIVE" -> {
                // Taps tagged EXECUTIVE read the section whose type is Executives. Both follow
                // actions are delegated to the fragment with the item index and sectionPosition.
                var executive =
                    fragment.searchResults.singleOrNull { it.type == "Executives" }
                if (executive != null) {
                    when (action) {
                        "FollowPeople" -> {
                            fragment.followPerson(position, sectionPosition)
                        }
                        "UnFollowPeople" -> {
                            fragment.unfollowPerson(position, sectionPosition)
                        }
                        "People" -> {
                            // personId and personType are sent as strings, and a null value
                            // becomes the text null through toString.
                            fragment.findNavController().navigate(
                                R.id.action_global_peopleDashboardFragment,
                                bundleOf("personId" to executive.persons[position].personId.toString(),
                                    "personType" to executive.persons[position].personType.toString())
                            )
                        }
                    }
                }
            }
            "News" -> {
                var news = fragment.searchResults.singleOrNull { it.type == "News" }
                if (news != null) {
                    // Unlike the other sections, News switches on clickType, so action is not read
                    // in this branch.
                    when (clickType) {
                        "FavoriteApi" -> {
                            // The request toggles the current state. An article already marked
                            // favorite sends 0, and anything else sends 1, including an article
                            // whose isFavorite is null.
                            if(news.articles?.get(position)?.isFavorite == true) {
                                val articleId = news.articles!![position].articleId
                                    .toString()
                                val oneSignalAppName = fragment.resources.getString(R.string.one_signal_app_name)
                                fragment.viewModel.getAddRemoveFavorite(
                                    articleId, "0", oneSignalAppName
                                )
                                // AddAddRemoveCoroutine starts after the request has been issued
                                // and runs only while the fragment is at least STARTED.
                                fragment.lifecycleScope.launchWhenStarted { AddAddRemoveCoroutine(fragment) }

                            }
                             else {
                                val articleId = news.articles?.get(position)?.articleId
                                    .toString()
                                val oneSignalAppName = fragment.resources.getString(R.string.one_signal_app_name)
                                fragment.viewModel.getAddRemoveFavorite(
                                    articleId, "1", oneSignalAppName
                                )
                                fragment.lifecycleScope.launchWhenStarted { AddAddRemoveCoroutine(fragment) }
                            }
                        }
                        "News" -> {
                            //put blank check
                            if (news.articles.isNullOrEmpty()) {
                                // return leaves invoke entirely, so a null or empty articles list
                                // means no navigation.
                                return
                            }
                            // The article ID is stored under the key artcileId, and the
                            // destination has to read it with that exact key.
                            fragment.findNavController().navigate(
                                R.id.action_global_articleDetailFragment2,
                                bundleOf("artcileId" to news.articles!![position].articleId.toString(),
                                    "companyId" to news.articles!![position].companyId.toString()))

                        }
                        "Share" -> {
                            // shareArticle receives the URL, which may be null, together with the
                            // whole article at position.
                            AppUtils.shareArticle(
                                news.articles?.get(position)?.url,
                                fragment.requireContext(),
                                news.articles!![position]
                            )
                        }
                    }
                }
            }
            "Industries" -> {
                var industry =
                    fragment.searchResults.singleOrNull { it.type == "Industries" }
                if (industry != null) {


                    when (action) {

                        "FollowIndustry" -> {
                            // The flag is set on the item before the request goes out. A null item
                            // is skipped here by the safe call.
                            industry.industries[position]?.isFollowing = true

                            // Calling toString on a null item or a null id yields the text null.
                            var id = industry.industries[position]?.id.toString()

                            val paramNews = HashMap<String, String>()
                            paramNews["industryId"] = id ?: ""
                            fragment.logWithTag("hitFollowApi :$paramNews")
                            // Industry requests carry no position, and their collectors take no
                            // arguments, unlike the company and people branches.
                            fragment.lifecycleScope.launch { fragment.viewModel.followIndustry(paramNews) }
                            fragment.lifecycleScope.launchWhenStarted { fragment.collectFollowIndustry() }
                        }
                        "UnFollowIndustry" -> {
                            industry.industries[position]?.isFollowing = false

                            val mutableList = mutableListOf<String>()
                            var id = industry.industries[position]?.id.toString()
                            mutableList.add(id)
                            val paramsDelete = HashMap<String, String>()
                            // The IDs are sent as a list rendered by toString. One ID 42 becomes
                            // the string [42] under industryIds, whereas following sends the bare
                            // ID under industryId.
                            paramsDelete["industryIds"] = mutableList.toString()

                            fragment.logWithTag("hitNewsApi :$paramsDelete")
                            fragment.lifecycleScope.launch { fragment.viewModel.removeIndustryApi(paramsDelete) }
                            fragment.lifecycleScope.launchWhenStarted { fragment.collectRemoveIndustries() }

                        }
                        "Industry" -> {
                            // The industry's id and name are passed as strings with the global
                            // newsSocialFragment action.
                            fragment.findNavController().navigate(R.id.action_global_newsSocialFragment,
                                bundleOf("industryId" to industry.industries[position]?.id.toString(), "industryName" to industry.industries[position]?.name.toString()))
                        }
                    }

                }
            }
            "itemView" -> {

                // Taps tagged itemView belong to the section of type Buyer Groups. The safe call
                // on it allows null entries in searchResults.
                var dorneRex =
                    fragment.searchResults.singleOrNull { it?.type == "Buyer Groups" }
                // Navigation needs a section with at least one group, and position then indexes
                // into groups.
                if (dorneRex?.groups.isNullOrEmpty().not() ) {
                    val bundle = bundleOf(
                        "groupId" to dorneRex?.groups!![position].groupId.toString(),
                        "groupName" to dorneRex.groups!![position].groupName)

                    val destinationId = fragment.findNavController().currentDestination
                    // Navigation happens only while the current destination is
                    // searchResultsFragment. A tap that arrives after the app has already moved to
                    // another screen therefore does not navigate a second time.
                    if (destinationId != null && destinationId?.id == R.id.searchResultsFragment) {
                        fragment.findNavController().navigate(
                            R.id.action_global_dorneRexDetail, bundle)
                    }
                }
            }



            "ShowMore" ->{
                fragment.logWithTag("setUpRecyclerView Called :$action")
                // Here position indexes fragment.searchResults itself, meaning the section whose
                // Show more was tapped, not an item within a section.
                val type = fragment.searchResults.get(position).type
                val bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("query", fragment.currentQuery)
                // The whole section goes into the bundle as a Parcelable, along with its type and
                // the fragment's currentQuery, so the detail screen can rebuild it.
                bundle.putParcelable("data", fragment.searchResults.get(position))
                fragment.findNavController().navigate(R.id.action_searchResultsFragment_to_searchResultsDetailFragment, bundle)
            }
            "LIVESEARCH",  -> {
                // Live search taps are handled exactly like EXECUTIVE, against the section of type
                // Executives.
                val executive=
                    fragment.searchResults.singleOrNull { it?.type == "Executives" }
                if (executive != null) {


                    when (action) {
                        "FollowPeople" -> {
                            fragment.followPerson(position, sectionPosition)


                        }
                        "UnFollowPeople" -> {
                            fragment.unfollowPerson(position, sectionPosition)

                        }
                        "People" -> {
                            fragment.findNavController().navigate(R.id.action_global_peopleDashboardFragment,
                                bundleOf("personId" to executive.persons[position].personId.toString(), "personType" to executive.persons[position].personType.toString()))

                        }
                    }
                }
            }
        }
    }
}
