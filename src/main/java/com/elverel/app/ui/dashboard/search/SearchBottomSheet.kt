/*
 * Shows a bottom sheet with two tag lists, recent searches and topics, filled from the view
 * model's search topic flow. onViewCreated builds both adapters over the shared companion lists,
 * wires the cancel, refresh and search-field listeners, then calls getSearchList. getSearchList
 * requests the topics and collects results while the sheet is started, refilling both lists in
 * place and toggling the progress bar by result state.
 */
package com.elverel.app.ui.dashboard.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.clicks.ClickHandler
import app.ui.clicks.ViewClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elverel.app.R
import com.elverel.app.databinding.SearchBottomSheetBinding
import app.db.migration.Resource
import app.db.migration.hide as hideView
import app.db.migration.show as showView
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.ui.search.SearchEditorActionListener
import app.ui.search.TagAdapter
import app.company.list.SearchTagsAdapter

@AndroidEntryPoint
class SearchBottomSheet : Hilt_SearchBottomSheet<SearchBottomSheetBinding>(SearchBottomSheetBinding::inflate) {

    private val viewModel by viewModels<SearchViewModel>()
    private lateinit var searchAdapter : TagAdapter
    private lateinit var topTagAdapter : SearchTagsAdapter

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object{
        /**
         * Held in the companion object, so every instance of the sheet shares these lists and they
         * outlive a dismissed sheet until the next Success clears them.
         */
        var searchResults = ArrayList<String>()
        var topicTags = ArrayList<String>()
    }

    fun closeSheet() = dismiss()

    /**
     * setStyle only takes effect before the dialog is created, which is why it is called here
     * rather than in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomSheetStyle = BottomSheetDialogFragment.STYLE_NORMAL
        setStyle(bottomSheetStyle, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchAdapter = TagAdapter(searchResults, findNavController())
        topTagAdapter = SearchTagsAdapter(topicTags, findNavController())
        // The second argument selects which action the shared click handler runs
        binding.ivCancel.setOnClickListener(ViewClickHandler(this, 16))
        binding.rvSearch.adapter = searchAdapter
        binding.rvTopics.adapter = topTagAdapter
        if (this::searchAdapter.isInitialized) {
            getSearchList()
        }
        binding.refresh.setOnClickListener(ClickHandler(this, 14))

        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    // Requests the search topics and fills both lists as results arrive
    private fun getSearchList() {
        viewModel.getSearchTopics()
        // launchWhenStarted suspends collection while the sheet is below STARTED and resumes it
        // when started again, so results arriving in the background are applied on return.
        lifecycleScope.launchWhenStarted {
            viewModel.searchModelFlow.collect{
                when(it){
                    is Resource.Success -> {
                        // Both lists are cleared on every Success, so a repeat emission replaces
                        // the contents rather than appending, and a null data or response leaves
                        // both lists empty.
                        searchResults.clear()
                        topicTags.clear()
                        it.data?.response?.forEach {response ->
                            binding.pbSearch.hideView()
                            // Types match case-insensitively, so "Searches" or "SEARCHES" fill the
                            // search list, and a response of any other type is skipped; null
                            // search entries are dropped here but topics are added as they come.
                            if(response.type.equals("searches", ignoreCase = true)){
                                searchResults.addAll(response.searches.filterNotNull())
                                searchAdapter.notifyDataSetChanged()
                            }
                            if(response.type.equals("topics", ignoreCase = true)){
                                topicTags.addAll(response.searches)
                                topTagAdapter.notifyDataSetChanged()
                            }
                        }
                        // Repeated after the loop so an empty response still hides the progress
                        // bar and refreshes both lists.
                        binding.pbSearch.hideView()
                        searchAdapter.notifyDataSetChanged()
                        topTagAdapter.notifyDataSetChanged()
                    }
                    is Resource.Failure -> {}
                    is Resource.Loading -> {
                        binding.pbSearch.showView()
                    }
                    is Resource.Error -> {
                        binding.pbSearch.hideView()
                    }
                }
            }
        }
    }
}
