/*
 * Shows a two-column grid of selectable filters and, in alert mode, a list of selectable
 * companies, then hands the choice back when the apply action is tapped. The arguments pick the
 * mode. With the alerts flag set, the filters come from AlertViewModel and any passed-in selection
 * is laid over them. Otherwise the passed-in filters are shown, and a non-empty company list
 * switches the screen into alert mode. Applying in plain filter mode posts a FiltersData event on
 * EventBus, while alert mode only insists on one selected company; both then pop the back stack.
 * On the non-alerts path the ids selected on opening are recorded, so onDestroy can put them back
 * if the screen closes without applying.
 */
package com.elverel.app.ui.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import app.db.migration.Resource
import app.databinding.FilterBinding
import app.filter.FilterAdapter
import app.company.list.CompanyListAdapter
import com.elverel.app.R
import com.elverel.app.data.model.Company
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.alert.AlertViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Deprecation warnings are silenced for getParcelableArrayList and setHasOptionsMenu, which this
 * class calls.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment<FilterBinding>(FilterBinding::inflate) {

    private lateinit var filterAdapter: FilterAdapter
    lateinit var companyAdapter: CompanyListAdapter
    /**
     * Starts from the argument, but onViewCreated also sets it to true when companies are passed
     * in, and it then chooses the title and how apply is checked.
     */
    private var isFromAlerts: Boolean = false
    /**
     * Set only after apply passes its check; onDestroy reads it to decide whether to roll back the
     * selection.
     */
    private var filtersApplied: Boolean = false
    private val logTag = FilterFragment::class.java.simpleName
    private val alertViewModel: AlertViewModel by viewModels()
    /**
     * Holds the same Filter objects that were handed to the adapter, so onDestroy can reset their
     * flags.
     */
    private val filters = ArrayList<Filter>()
    val companies = ArrayList<Company>()
    private var source = ""
    /**
     * Filled only on the non-alerts path, from the filters that arrived already selected.
     */
    private var selectedFilterIds = ArrayList<String>()
    private var selectedCompanyIds = ArrayList<String>()


    companion object {
        const val defaultCode = 0

        // Takes the fragment so that the static helper can use that fragment's private log tag.
        private fun logMessage(fragment: FilterFragment, msg: String) {
            Log.d(fragment.logTag, msg)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFromAlerts = arguments?.getBoolean("is_from_alerts") == true
        // When the argument is absent, calling toString on the null result makes source the text
        // "null".
        source = arguments?.getString("isFrom").toString()

        filterAdapter = FilterAdapter(requireActivity(), binding.tvSelectAll, source).apply {
            binding.rvFilters.layoutManager = GridLayoutManager(requireActivity(), 2)
            binding.rvFilters.adapter = this
        }
        // The alert mode's company list; the adapter keeps each row's selection itself.
        companyAdapter = CompanyListAdapter(findNavController(), binding.tvSales2, 0) { _, _, _ -> }.apply {
            binding.rvCompanies.layoutManager = LinearLayoutManager(requireActivity())
            binding.rvCompanies.adapter = this
        }
        (activity as MainActivity).setLogoVisible(false)
        // A missing argument gives an empty list, so the checks below only have to test for
        // emptiness.
        val filter = arguments?.getParcelableArrayList<Filter>("filters") ?: arrayListOf()
        val companies = arguments?.getParcelableArrayList<Company>("companies") ?: arrayListOf()

        if (isFromAlerts) {
            binding.progressBar.imageView1.show()
            alertViewModel.getFilters()
            // Collection runs only while the fragment is at least STARTED, and it suspends while
            // the fragment is stopped.
            lifecycleScope.launchWhenStarted {
                alertViewModel.filters.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            logMessage(this@FilterFragment, "getFilter Success :" + result.data)
                            val filters = result.data
                            filters?.let { _filters ->
                                binding.tvSales.show()
                                binding.tvSelectAll.show()
                                binding.rvFilters.show()
                                if (filter.isNotEmpty()) {
                                    filter.forEach { _recievedFilter ->
                                        _filters.find { it.filterId == _recievedFilter.filterId }?.isSelected = _recievedFilter.isSelected == true
                                    }
                                }
                                // Clearing first means a repeated emission replaces the list
                                // instead of appending to it.
                                this@FilterFragment.filters.clear()
                                this@FilterFragment.filters.addAll(_filters)
                                filterAdapter.setFilters(this@FilterFragment.filters)
                            }
                            // The spinner is hidden even when the data is null, which leaves the
                            // filter views hidden.
                            binding.progressBar.imageView1.hide()
                        }

                        is Resource.Error -> {
                            binding.progressBar.imageView1.hide()
                            logMessage(this@FilterFragment, "getFilter Error :" + result.message)
                        }

                        is Resource.Loading -> {
                            logMessage(this@FilterFragment, "getFilter Loading")
                        }
                        else -> {}
                    }
                }
            }
        } else {
            binding.tvSales2.visibility = View.GONE
            binding.tvSelectAll2.visibility = View.GONE
            binding.rvCompanies.visibility = View.GONE
            binding.tvSales.show()
            binding.tvSelectAll.show()
            binding.rvFilters.show()
            if (filter.isNotEmpty()) {
                filter.forEach { _recievedFilter ->
                    if (_recievedFilter.isSelected == true) {
                        // Only the ids are stored, so the rollback works on whatever objects end
                        // up in the lists.
                        _recievedFilter.filterId?.let { selectedFilterIds.add(it) }
                    }
                }
            }
            if (companies.isNotEmpty()) {
                companies.forEach { _recievedCompany ->
                    if (_recievedCompany.isSelected == true) {
                        // The id is passed through toInt() before it is stored as text.
                        _recievedCompany.companyId?.let { selectedCompanyIds.add(it.toInt().toString()) }
                    }
                }
            }
            if (companies.isNotEmpty()) {
                // Passing companies in turns this screen into alert mode, whatever the argument
                // said. This branch loads the companies and gives no list to the filter adapter.
                isFromAlerts = true
                binding.rvCompanies.show()
                binding.alertDesc.show()
                binding.tvSales2.show()
                binding.tvSelectAll2.show()
                this.companies.clear()
                this.companies.addAll(companies)
                companyAdapter.setCompanies(this.companies)
            } else {

                Log.e(logTag, "FilterFragment :${filter}")
                Log.e(logTag, "Companies :${companies}")
                this@FilterFragment.filters.clear()
                this@FilterFragment.filters.addAll(filter)
                filterAdapter.setFilters(this@FilterFragment.filters)
                // isFromAlerts is false on this path, so the plain title is always set here. The
                // alert title below does not run.
                if (!isFromAlerts) {
                    (activity as MainActivity).setToolbarTitle("Filters")
                }
            }
        }
        if (isFromAlerts) {
            binding.alertDesc.show()
            (activity as MainActivity).setToolbarTitle("Alert Filters")
        }



        binding.tvSelectAll.setOnClickListener {
            filterAdapter.selectAll()
        }
        binding.tvSelectAll2.setOnClickListener {
            companyAdapter.selectAll()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the host activity's search action before the filter menu is inflated.
        menu.findItem(R.id.action_search).isVisible = false
        inflater.inflate(R.menu.menu_filters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_apply) {
            // Reads the flags from the adapter's list, which is the state the user has been
            // editing.
            val selectedFilters = filterAdapter.filters.filter { it.isSelected == true }
            if (isFromAlerts) {
                val selectedCompanies = companyAdapter.companies.filter { it.isSelected == true }
                if (selectedCompanies.isEmpty()) {
                    AppUtils.INSTANCE.showSnackbar(
                        requireActivity().findViewById(android.R.id.content),
                        "Please select atleast 1 company",
                        requireActivity().applicationContext
                    )
                    // Returning false keeps the screen open and leaves filtersApplied false, so
                    // closing later still rolls back.
                    return false
                }
                // Alert mode posts nothing. Its result lives in the isSelected flags of the
                // company objects.
                filtersApplied = true
                findNavController().popBackStack()
            } else {
                if (selectedFilters.isEmpty()) {
                    AppUtils.INSTANCE.showSnackbar(
                        activity?.findViewById<View>(android.R.id.content)!!,
                        "Please select atleast 1 filter",
                        activity?.applicationContext!!
                    )
                    return false
                } else {
                    if (!isFromAlerts)
                        // Sends the whole list with its flags, not just the selected filters,
                        // together with source so the receiver can tell where the request came
                        // from.
                        EventBus.getDefault().post(FiltersData(filterAdapter.filters, source))
                    filtersApplied = true
                    findNavController().popBackStack()
                }
            }
        }
        // Every item, including a successful apply, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving without applying restores the selection the screen was opened with
        if (!filtersApplied) {
            // Clears every flag and then sets again only the recorded ids. For example, opened
            // with ["3"] selected, the user ticks 1 and 3 and leaves, and afterwards only 3 is
            // selected. On the alerts-flag path no ids were recorded, so every filter ends up
            // unselected.
            filters.onEach { it.isSelected = false }
            filters.forEach { _filter ->
                selectedFilterIds.forEach { _filterId ->
                    if (_filter.filterId == _filterId) {
                        _filter.isSelected = true
                    }
                }
            }
            // The company rollback runs only when companies were loaded, and it uses the ids
            // recorded on opening.
            if (companies.isNotEmpty()) {
                companies.onEach { it.isSelected = false }
                companies.forEach { _company ->
                    selectedCompanyIds.forEach { _companyId ->
                        if (_company.companyId.toString() == _companyId) {
                            _company.isSelected = true
                        }
                    }
                }
            }
        }

    }


}
