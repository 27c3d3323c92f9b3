/*
 * Starts the search for the query argument when the view is created. The results and the two
 * extended searches are each collected in their own coroutine, which runs while the fragment is
 * started. Person follow and unfollow build their request from the person at a position within one
 * section of searchResults. They send it in one coroutine and collect the outcome in another that
 * is given the section index.
 */
package com.elverel.app.ui.dashboard.search

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.db.migration.AppUtils
import com.elverel.app.R
import com.elverel.app.data.model.SearchResultsData
import com.elverel.app.databinding.FragmentNewsBinding
import com.elverel.app.ui.MainActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Results of one search query (argument "query"): one card per section (companies, executives,
 * industries, news, buyer groups), filled by the search and then by the extended company and
 * person searches; item clicks go to SetUpRecyclerViewAction.
 */
@AndroidEntryPoint
class SearchResultsFragment : Hilt_SearchResultsFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate) {

    val viewModel by viewModels<SearchViewModel>()
    var searchResults = ArrayList<SearchResultsData>()
    lateinit var searchResultsAdapter: SearchResultsAdapter
    var currentQuery = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or "query" entry gives the text "null", because toString is
        // called on the nullable result.
        currentQuery = arguments?.getString("query").toString()
        (activity as MainActivity).setToolbarTitle(currentQuery)
        searchResultsAdapter = SearchResultsAdapter(requireContext(), findNavController(), SetUpRecyclerViewAction(this))
        binding.rvNews.adapter = searchResultsAdapter
        viewModel.getSearchContent(currentQuery, resources.getString(R.string.one_signal_app_name), "Search", "1", "")
        lifecycleScope.launchWhenStarted { searchContent() }
        lifecycleScope.launchWhenStarted { collectCompanyExtendedSearch() }
        lifecycleScope.launchWhenStarted { collectPersonExtendedSearch() }
    }

    // Shows "no record" once no section is left
    fun updateEmptyState() {
        if (searchResults.isEmpty()) AppUtils.show(binding.tvNoRecord) else AppUtils.hide(binding.tvNoRecord)
    }

    fun logWithTag(message: String) {
        Log.e("SearchResultsFragment", message)
    }

    // Follows the person at position of the section at index, as the other person lists do
    fun followPerson(position: Int, index: Int) {
        // index picks the section and position picks the person within it; either one out of range
        // throws.
        val person = searchResults[index].persons[position]
        val entry = hashMapOf("type" to person.personType.toString(), "query" to person.personName.toString(), "entity_id" to person.personId.toString())
        // Gives a JSON array holding one object with string fields type, query and entity_id, in
        // HashMap key order. The TypeToken passes the generic list type to Gson.
        val params = hashMapOf("person_data" to Gson().toJson(arrayListOf(entry), object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type))
        logWithTag("hitFollowApi :$params")
        lifecycleScope.launch { viewModel.followPerson(params, position) }
        // A new collector is launched on every call, alongside any left from earlier taps.
        lifecycleScope.launchWhenStarted { collectFollowPerson(index) }
    }

    fun unfollowPerson(position: Int, index: Int) {
        val personId = searchResults[index].persons[position].personId.toString()
        // feedids is the list's toString, so id 42 gives "[42]" rather than a JSON array of
        // strings.
        val params = hashMapOf("personId" to personId, "feedids" to arrayListOf(personId).toString())
        logWithTag("unFollow api :$params")
        lifecycleScope.launch { viewModel.unfollowPerson(params, position) }
        lifecycleScope.launchWhenStarted { collectUnFollowPerson(this@SearchResultsFragment, index) }
    }
}
