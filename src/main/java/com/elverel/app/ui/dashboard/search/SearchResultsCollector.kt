/*
 * Applies each search response state to the results screen. Success clears the loading flag and
 * the progress bar and keeps only the result section whose type matches the fragment's type
 * argument. It appends that section's items to the matching fragment list and resets the adapter
 * with the whole list; an empty section sets isLastPage instead. Error also clears loading and
 * shows the message in a snackbar, while Loading only sets isLoading. Each branch's adapter cast
 * requires the RecyclerView to hold the adapter for that type.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.dornerex.ui.DorneRexAdapter
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.ui.company3.RecommendedCompanyAdapter
import com.elverel.app.data.model.SearchResults
import app.industry.IndustryAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.news.list.NewsAdapter
import people.PeopleAdapter

/**
 * Holds no state of its own, since every list and flag it changes lives on the fragment.
 */
internal class SearchResultsCollector(
    private val fragment: SearchResultsDetailFragment
) : FlowCollector<Resource<SearchResults>> {
    override suspend fun emit(value: Resource<SearchResults>) {
        if (value is Resource.Success) {
            fragment.logWithTag("Success :${value.data}")
            val searchResults = value.data
            // Loading is cleared before parsing, so it ends even when no section matches.
            fragment.isLoading = false
            fragment.binding.progressBar.visibility = View.GONE
            if (searchResults != null) {
                // A null response or result list changes nothing more. If arguments or their type
                // is null, toString gives "null", which matches no section type.
                searchResults.response?.let { response ->
                    response.searchResult?.forEach { searchResult ->
                        if (searchResult.type == fragment.arguments?.getString("type")
                                .toString()
                        ) {
                            // An empty section marks the end of the paged results
                            when (searchResult.type) {
                                "Executives" -> {
                                    if (searchResult.persons.isNotEmpty()) {
                                        // addAll appends, so setPeople gets everything loaded so
                                        // far: a page of 20 followed by 20 more gives 40.
                                        fragment.people.addAll(searchResult.persons)
                                        (fragment.binding.rvSearchResults.adapter as PeopleAdapter).setPeople(fragment.people)
                                    } else {
                                        fragment.isLastPage = true
                                    }
                                }
                                "News" -> {
                                    if (searchResult.articles.isNotEmpty()) {
                                        fragment.articles.addAll(searchResult.articles)
                                        // View types are assigned over the whole accumulated list
                                        // each time, not just the new page, with the fixed
                                        // argument -101.
                                        AppUtils.assignViewTypes(
                                            fragment.articles,
                                            -101
                                        )
                                        (fragment.binding.rvSearchResults.adapter as NewsAdapter).setArticles(
                                            fragment.articles
                                        )
                                    } else {
                                        fragment.isLastPage = true
                                    }
                                }
                                "Companies" -> {
                                    if (searchResult.companies.isNotEmpty()) {
                                        // Companies go through replaceCompanies rather than a set
                                        // method, but they still pass the full list.
                                        fragment.companies.addAll(searchResult.companies)
                                        (fragment.binding.rvSearchResults.adapter as RecommendedCompanyAdapter).replaceCompanies(
                                            fragment.companies
                                        )
                                    } else {
                                        fragment.isLastPage = true
                                    }
                                }
                                "Industries" -> {
                                    if (searchResult.industries.isNotEmpty()) {
                                        fragment.industries.addAll(searchResult.industries)
                                        (fragment.binding.rvSearchResults.adapter as IndustryAdapter).setIndustries(
                                            fragment.industries
                                        )
                                    } else {
                                        fragment.isLastPage = true
                                    }
                                }
                                "Buyer Groups" -> {
                                    if (searchResult.groups.isNotEmpty()) {
                                        // Buyer groups build up here, which is the list
                                        // DorneRexClickHandler indexes by tapped position.
                                        fragment.buyerGroups.addAll(searchResult.groups)
                                        (fragment.binding.rvSearchResults.adapter as DorneRexAdapter).setBuyerGroups(
                                            fragment.buyerGroups
                                        )
                                    } else {
                                        fragment.isLastPage = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Success ends here, so the Error and Loading checks below see only the other states.
            return
        }
        // Error clears loading the same way Success does, then shows the error's message in a
        // snackbar.
        if (value is Resource.Error) {
            fragment.binding.progressBar.visibility = View.GONE
            fragment.isLoading = false
            fragment.logWithTag("Error")
            val activity = fragment.activity
            // The snackbar is anchored to the view with this id in the activity; the !! throws if
            // the activity is gone or the view is missing.
            val view =
                activity?.findViewById<View>(16908290)!!
            // A null message is shown as the text "null".
            val string = value.message.toString()
            val context = fragment.activity
            // The !! throws when the fragment is detached and activity is null.
            val applicationContext = context?.applicationContext!!
            AppUtils.INSTANCE.showSnackbar(view, string, applicationContext)
        } else if (value is Resource.Loading) {
            // Loading only sets the flag; the progress bar is not made visible here.
            fragment.isLoading = true
            fragment.logWithTag("Loading")
        }
    }
}
