/*
 * Shows a two-column grid of filters and hands the user's picks back through lists held in the
 * companion object, which outlive any one instance. `getInstance` seeds `selectedFilters`. On view
 * creation the grid first shows that saved list, then asks the view model to load filters. Each
 * successful load copies the saved `isSelected` flags onto the loaded filters by `filterId` and
 * replaces the grid's contents. Tapping `tvSelectAll` writes the adapter's selections back to the
 * companion lists and leaves the screen.
 */
package com.elverel.app.ui.dashboard.alert.filter

import app.filter.FilterAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.elverel.app.data.model.Filter
import com.elverel.app.databinding.FragmentAlertTriggerBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.alert.AlertViewModel
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlertTriggerFragment : Hilt_AlertTriggerFragment<FragmentAlertTriggerBinding>(FragmentAlertTriggerBinding::inflate) {

    /**
     * Assigned only in `onViewCreated`, so any use before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var filterAdapter: FilterAdapter

    private val viewModel: AlertViewModel by viewModels()

    /**
     * Cleared and refilled in place, so the adapter is always given this same list instance.
     */
    val filters = arrayListOf<Filter>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterAdapter = FilterAdapter(requireActivity(), binding.tvSelectAll, "")
        binding.rvFilters.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.rvFilters.adapter = filterAdapter

        (activity as MainActivity).setLogoVisible(false)

        // Selection state to restore onto the freshly loaded filters
        val savedFilters = selectedFilters

        // Starts the load whose states the collector below receives.
        viewModel.getFilters()

        // Tied to the view's lifecycle, so collection pauses below STARTED and stops when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filters.collect { state ->
                when (state) {
                    is Resource.Success -> {
                        state.data?.let {
                            binding.tvSales.show()
                            binding.tvSelectAll.show()
                            binding.rvFilters.show()

                            // Example: saved id 7 selected, loaded ids 5 and 7, so loaded 7
                            // becomes selected and 5 keeps its own flag. Saved ids with no loaded
                            // match are skipped, and a null flag becomes false.
                            if (savedFilters.isNotEmpty()) {
                                for (filter in savedFilters) {
                                    val selectedFilter =
                                        it.find { fl -> fl.filterId == filter.filterId }
                                    selectedFilter?.isSelected =
                                        filter.isSelected == true
                                }
                            }
                            filters.clear()
                            filters.addAll(it)

                            filterAdapter.setFilters(filters)
                        }
                        // Runs even when `data` is null, so the progress view never stays up after
                        // a success.
                        binding.progressBar.imageView1.hide()
                    }
                    is Resource.Loading -> {
                        binding.progressBar.imageView1.show()
                    }
                    is Resource.Error, is Resource.Failure -> {
                        binding.progressBar.imageView1.hide()
                    }
                }
            }
        }

        // Shows the saved selection at once, so the grid is not empty while loading; a later
        // success replaces it.
        binding.tvSales.show()
        binding.tvSelectAll.show()
        binding.rvFilters.show()
        filters.clear()
        filters.addAll(selectedFilters)
        filterAdapter.setFilters(filters)

        // Clearing first makes the companion lists hold only the current picks rather than
        // appending to old ones.
        binding.tvSelectAll.setOnClickListener {
            selectedFilters.clear()
            selectedNames.clear()
            selectedFilters.addAll(filterAdapter.getSelectedFilters())
            selectedNames.addAll(filterAdapter.getSelectedNames())

            requireActivity().onBackPressed()
        }
    }

    companion object {
        /**
         * Shared by every instance; `getInstance` replaces this list with a copy of its argument.
         */
        var selectedFilters = arrayListOf<Filter>()
        var selectedNames = arrayListOf<String>()

        // The screen opens on the triggers last applied on the alerts list, each with its flag.
        fun getInstance(filters: ArrayList<Filter>) =
            AlertTriggerFragment().also { selectedFilters = ArrayList(filters) }
    }
}
