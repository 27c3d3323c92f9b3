/*
 * Lets the user choose which filters apply to people notifications, shown as a two-column grid,
 * and hands the choice back when it is applied. On the first visit the filters are requested from
 * the view model, and every filter that arrives is marked selected. The companion list then keeps
 * those same Filter objects, so later visits skip the request and show the list as it was left.
 * Tapping the select-all text flips every filter at once. The apply menu action posts the list on
 * the default EventBus and navigates up, but only if at least one filter is selected.
 */
package com.elverel.app.ui.dashboard.alert

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.filter.FilterAdapter
import com.elverel.app.R
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.databinding.FragmentJobNotificationFilterBinding
import com.elverel.app.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import org.greenrobot.eventbus.EventBus
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show

@AndroidEntryPoint
class JobNotificationFilterFragment :
    Hilt_JobNotificationFilterFragment<FragmentJobNotificationFilterBinding>(FragmentJobNotificationFilterBinding::inflate) {
    private val viewModel: AlertViewModel by viewModels()
    lateinit var filterAdapter: FilterAdapter

    companion object {
        // Kept across visits; filters are only requested again while this is empty.
        val selectedFilters = arrayListOf<Filter>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterAdapter =
            FilterAdapter(requireActivity(), binding.tvSelectAll, "peopleNotification")
        with(binding.rvFilters) {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = filterAdapter
        }
        (activity as MainActivity).setLogoVisible(false)
        // The request runs only while the shared list is empty, so the filters are fetched just
        // once per process unless the list is cleared elsewhere.
        if (selectedFilters.isEmpty()) {
            viewModel.getPeopleNotificationFilter(
                "1",
                resources.getString(R.string.one_signal_app_name)
            )
            // Collection is tied to the view lifecycle and suspends while the view is below
            // STARTED, so binding is touched only while the view exists.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.peopleNotificationFilter.collect {
                    when (it) {
                        is Resource.Success -> {
                            it.data?.let { response ->
                                binding.tvSales.show()
                                binding.tvSelectAll.show()
                                binding.rvFilters.show()
                                // Clearing before adding keeps a repeated Success emission from
                                // duplicating entries.
                                selectedFilters.clear()
                                selectedFilters.addAll(response.response?.filters ?: arrayListOf())
                                selectedFilters.map { filter ->
                                    filter.isSelected = true
                                }
                                filterAdapter.setFilters(selectedFilters)
                            }
                            binding.progressBar.imageView1.hide()
                        }
                        is Resource.Loading -> binding.progressBar.imageView1.show()
                        is Resource.Error, is Resource.Failure -> binding.progressBar.imageView1.hide()
                    }
                }
            }
        } else {
            filterAdapter.setFilters(selectedFilters)
        }
        binding.run {
            tvSales.show()
            tvSelectAll.show()
            rvFilters.show()
            tvSelectAll.setOnClickListener {
                // A filter whose isSelected is false or null makes select true. For example, with
                // three filters and one unselected, all three become selected. Only when every
                // filter is already selected are they all cleared.
                val select = selectedFilters.any { it.isSelected != true }
                selectedFilters.map { it.isSelected = select }
                filterAdapter.setFilters(selectedFilters)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the two menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The activity's search action is hidden while this screen adds its own apply action.
        menu.findItem(R.id.action_search).isVisible = false
        inflater.inflate(R.menu.menu_filters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_apply) {
            // This filtered copy is used only for the emptiness check. The full list, unselected
            // entries included, is what gets posted.
            val array = selectedFilters.filter { it.isSelected == true }
            if (array.isNotEmpty()) {
                EventBus.getDefault().post(FiltersData(selectedFilters, "peopleNotification"))
                findNavController().navigateUp()
            } else {
                AppUtils.INSTANCE.showSnackbar(activity?.findViewById<View>(android.R.id.content)!!, "Please select atleast 1 filter", activity?.applicationContext!!)
                // Returning false leaves the user on this screen with the snackbar shown.
                return false
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
