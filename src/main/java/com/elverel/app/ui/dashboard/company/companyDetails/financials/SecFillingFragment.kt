/*
 * Shows a company's SEC filing reports in a list and adds a search action to the options menu.
 * Once the view exists, it reads the company id from the fragment arguments and asks the shared
 * view model to load filings. It then collects the view model's filing flow: a loading state shows
 * the progress image, failure and error hide it, and success either fills the list or shows the
 * no-results view. The search menu item opens the global search bottom sheet.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.financials

import app.ui.reports.CompanyReportsAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.CompanyReport
import com.elverel.app.databinding.FragmentSecFillingBinding
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import app.db.migration.Resource
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecFillingFragment : Hilt_SecFillingFragment<FragmentSecFillingBinding>(FragmentSecFillingBinding::inflate) {

    private lateinit var secAdapter: CompanyReportsAdapter
    private val viewModel by viewModels<CompanyViewModel>()
    /**
     * Set only in onViewCreated; if the "companyId" argument is missing, getString returns null
     * and toString makes it the text "null".
     */
    private lateinit var companyId: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // With no arguments, nothing is requested and the flow is never collected, so every view
        // keeps its layout state.
        arguments?.let {
            companyId = it.getString("companyId").toString()
            viewModel.secFilling(companyId, resources.getString(R.string.one_signal_app_name))
            // Bound to the view lifecycle, so collection pauses below STARTED and stops when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.secFillingFlow.collect {
                    when(it){

                        is Resource.Failure -> {
                            hide(binding.progressBar.imageView1)
                        }
                        is Resource.Error -> {
                            hide(binding.progressBar.imageView1)
                        }

                        is Resource.Loading -> {
                            show(binding.progressBar.imageView1)

                        }

                        is Resource.Success -> {

                            // The nullable cast lets a null payload fall through to the no-results
                            // branch.
                            val data = it.data as CompanyReport?

                            if (data?.response?.companyReports?.isNotEmpty() == true) {

                                // Each success builds a fresh adapter and replaces the previous
                                // one.
                                secAdapter = CompanyReportsAdapter(requireActivity(), data.response!!.companyReports)
                                binding.recyclerView.adapter = secAdapter

                                hide(binding.noResults)
                                show(binding.recyclerView)
                            } else {
                                show(binding.noResults)
                                hide(binding.recyclerView)
                            }

                            hide(binding.progressBar.imageView1)
                        }
                    }
                }
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val navController = findNavController()

            // Skips navigation when the search sheet is already the current destination, so a
            // second copy is not stacked.
            if (navController.currentDestination?.id != R.id.searchBottomSheet) {
                navController.navigate(
                    R.id.action_global_searchBottomSheet,
                    null,
                    null,
                    null
                )
            }
        }

        // Returns the superclass result even after navigating.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added before this call, so the menu holds only the search menu inflated
        // next.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
