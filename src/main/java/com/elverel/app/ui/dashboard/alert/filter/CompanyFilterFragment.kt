package com.elverel.app.ui.dashboard.alert.filter

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.company.list.CompanyListAdapter
import app.databinding.FragmentCompanyFilterBinding
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show
import com.elverel.app.data.model.Company
import com.elverel.app.ui.ClickHandler
import com.elverel.app.ui.dashboard.alert.AlertViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "Companies" tab of the alert filters: the followed companies with a check each. In select-all
 * mode (isAllSelected) an unchecked company is left out of the alerts, otherwise only checked ones
 * are shown; selectedIds holds those exceptions, which the container sends on apply.
 */
@AndroidEntryPoint
class CompanyFilterFragment :
    Hilt_CompanyFilterFragment<FragmentCompanyFilterBinding>(FragmentCompanyFilterBinding::inflate) {

    private val viewModel: AlertViewModel by viewModels()
    lateinit var adapter: CompanyListAdapter

    // Every followed company loaded, each flagged as its check shows it.
    val companies = ArrayList<Company>()

    // The companies whose check the user changed, searched ones included.
    val selectedCompanies = ArrayList<Company>()
    val selectedNames = ArrayList<String>()

    // Ids of the unchecked companies in select-all mode, of the checked ones otherwise.
    val selectedIds = ArrayList<String>(preselectedIds)
    val searchResults = ArrayList<Company>()
    var isSearching = false
    var totalCompanyCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectAll.text = if (isAllSelected) "Unselect All" else "Select All"
        adapter = CompanyListAdapter(findNavController(), binding.selectAll, 0) { position, _, _ ->
            adapter.companies.getOrNull(position)?.let { company ->
                if (!selectedCompanies.contains(company)) selectedCompanies.add(company)
                selectedNames.remove(company.companyName.toString())
                if (company.isSelected == true) selectedNames.add(company.companyName.toString())
            }
        }
        binding.rvCompanies.adapter = adapter
        binding.selectAll.setOnClickListener(ClickHandler(this, 10))
        binding.etSearch.doAfterTextChanged { text ->
            val query = text.toString().trim()
            isSearching = query.isNotEmpty()
            searchResults.clear()
            searchResults.addAll(companies.filter { it.companyName.orEmpty().contains(query, true) })
            adapter.setCompanies(if (isSearching) searchResults else companies)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.WatchCompanies.collect { state ->
                when (state) {
                    is Resource.Success -> {
                        binding.progressBar.imageView1.hide()
                        val page = state.data?.response?.companies.orEmpty()
                        totalCompanyCount = state.data?.response?.companiesCount ?: 0
                        page.forEach { company ->
                            val listed = selectedIds.contains(company.companyId.toString())
                            company.isSelected = if (isAllSelected) !listed else listed
                        }
                        companies.addAll(page)
                        if (!isSearching) adapter.setCompanies(companies)
                        // The backend pages the list, so the rest is asked for until all are in.
                        if (page.isNotEmpty() && companies.size < totalCompanyCount) loadCompanies()
                    }
                    is Resource.Loading -> binding.progressBar.imageView1.show()
                    else -> binding.progressBar.imageView1.hide()
                }
            }
        }
        loadCompanies()
    }

    private fun loadCompanies() {
        viewModel.getCompanies(hashMapOf("offset" to companies.size.toString()))
    }

    // Flags every company in the list as the select-all toggle chose.
    fun markAll(list: ArrayList<Company>, selected: Boolean) {
        list.forEach { it.isSelected = selected }
    }

    /**
     * Shared by every instance: the select-all mode, and the ids the screen opens with (those the
     * alerts list last applied), both cleared when the alert filters are reset.
     */
    companion object {
        var isAllSelected = true
        val preselectedIds = ArrayList<String>()

        // Stored before the fragment is made, since a new one copies them into selectedIds.
        fun getInstance(ids: ArrayList<String>): CompanyFilterFragment {
            preselectedIds.clear()
            preselectedIds.addAll(ids)
            return CompanyFilterFragment()
        }
    }
}
