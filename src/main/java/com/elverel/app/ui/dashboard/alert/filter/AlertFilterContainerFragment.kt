/*
 * Hosts a two-tab filter screen for alerts, with triggers in the first tab and companies in the
 * second, both seeded from the fragment arguments. Choosing the apply menu action does several
 * steps in order. It merges each company's selection state into the company tab's selectedIds,
 * checks that triggers and companies leave something chosen, then posts a CompaniesFiltersData
 * event on the default EventBus and pops back. The select-all flag lives in a static field on
 * CompanyFilterFragment that is shared with AlertNotificationsFragment, and onDestroy puts it back
 * when the user leaves without applying.
 */
package com.elverel.app.ui.dashboard.alert.filter

import app.ui.adapters.GroupFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.CompaniesFiltersData
import com.elverel.app.data.model.Company
import com.elverel.app.data.model.Filter
import com.elverel.app.databinding.FragmentAlertContainerBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.db.migration.AppUtils

@AndroidEntryPoint
class AlertFilterContainerFragment :
        Hilt_AlertFilterContainerFragment<FragmentAlertContainerBinding>(FragmentAlertContainerBinding::inflate) {
    /**
     * Both tab fragments are assigned in onViewCreated, so onOptionsItemSelected must not run
     * before the view is created or these lateinit reads throw.
     */
    lateinit var triggerFragment: AlertTriggerFragment
    lateinit var companyFilterFragment: CompanyFilterFragment
    /**
     * Set only after a successful apply, and read in onDestroy to decide whether the shared
     * select-all flag should be rolled back.
     */
    private var filtersApplied = false

    var filters = ArrayList<Filter>()
    private var companies = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabStrip: View = binding.tabLayout.getChildAt(0)

        // Missing arguments give empty lists, so both tabs still build with nothing preselected.
        filters = arguments?.getParcelableArrayList("filters") ?: ArrayList()
        companies = arguments?.getStringArrayList("companies") ?: ArrayList()

        // The first child of the tab layout is the strip that holds the tabs, and giving it a
        // middle divider draws a 2x1 px line between the tabs with 24 px padding.
        if (tabStrip is LinearLayout) {
            val linearLayout: LinearLayout = tabStrip
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.dividerColor))
            drawable.setSize(2, 1)
            linearLayout.dividerPadding = 24
            linearLayout.dividerDrawable = drawable
        }
        (activity as MainActivity).setToolbarTitle("Alert Filters")
        binding.viewPager.apply {
            // The order of the addFragment calls sets the tab order, and setupWithViewPager later
            // takes the tab titles from this adapter.
            adapter = GroupFragmentAdapter(childFragmentManager).apply {
                triggerFragment = AlertTriggerFragment.getInstance(filters).apply {
                    addFragment(this, "Triggers")
                }
                companyFilterFragment = CompanyFilterFragment.getInstance(companies).apply {
                    addFragment(this, "Companies")
                }
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(R.id.action_search).isVisible = false
        inflater.inflate(R.menu.menu_filters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_apply) {
            // The full trigger list is kept for the event, while the selected subset below is used
            // only to check that at least one trigger is on.
            val list: ArrayList<Filter> = triggerFragment.filterAdapter.filters
            val filters = triggerFragment.filterAdapter.filters
                .filter { it.isSelected == true }
            companyFilterFragment.companies.forEach { company ->
                updateSelectedCompany(company)
            }

            // Runs after the full company pass, so for a company in both lists the
            // selectedCompanies state wins.
            companyFilterFragment.selectedCompanies.forEach { company ->
                updateSelectedCompany(company)
            }

            // up to 12 companies: in select-all mode, every company deselected means none is chosen;
            // above that: outside select-all mode at least one company has to be selected
            if (companyFilterFragment.totalCompanyCount <= 12) {
                // With 10 companies in select-all mode, selectedIds of size 10 means every company
                // was deselected, so the apply is refused.
                if ((companyFilterFragment.totalCompanyCount == companyFilterFragment.selectedIds.size) &&
                    (CompanyFilterFragment.isAllSelected))
                {
                    AppUtils.INSTANCE.showSnackbar(activity?.findViewById<View>(android.R.id.content)!!, "Please select atleast 1 filter", activity?.applicationContext!!)
                    // Returning false here skips super and leaves the screen open with the
                    // snackbar.
                    return false
                }
            }
            else if (!CompanyFilterFragment.isAllSelected && companyFilterFragment.selectedIds.isEmpty()){

                AppUtils.INSTANCE.showSnackbar(activity?.findViewById<View>(android.R.id.content)!!, "Please select atleast 1 filter", activity?.applicationContext!!)
                return false

            }

            // if no trigger is selected then we need to show an error message
            if (filters.isEmpty()) {
                AppUtils.INSTANCE.showSnackbar(activity?.findViewById<View>(android.R.id.content)!!, "Please select atleast 1 filter", activity?.applicationContext!!)
                return false
            }

            val selectedCompanies = companyFilterFragment.selectedIds
            EventBus.getDefault()
                .post(CompaniesFiltersData(list,
                    selectedCompanies,
                    CompanyFilterFragment.isAllSelected))
            filtersApplied = true
            // Leaving this screen triggers onDestroy, which now keeps the applied select-all flag
            // because filtersApplied is true.
            findNavController().popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    // In select-all mode selectedIds holds the deselected companies, otherwise the selected ones
    private fun updateSelectedCompany(company: Company) {
        // With id 7 and isSelected false in select-all mode, "7" is added once as a deselected
        // company, and a later call with isSelected true removes it again.
        if (CompanyFilterFragment.isAllSelected) {
            if (company.isSelected != true) {
                // Skipping ids that are already present keeps selectedIds free of duplicates, so
                // its size can be compared with totalCompanyCount.
                if (companyFilterFragment.selectedIds.contains(company.companyId.toString())) {
                    return
                }
                companyFilterFragment.selectedIds.add(company.companyId.toString())
            } else {
                companyFilterFragment.selectedIds.remove(company.companyId.toString())
            }
        } else {
            if (company.isSelected == true) {
                if (companyFilterFragment.selectedIds.contains(company.companyId.toString())) {
                    return
                }
                companyFilterFragment.selectedIds.add(company.companyId.toString())
            } else {
                companyFilterFragment.selectedIds.remove(company.companyId.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!filtersApplied) {
            // Discards any select-all toggle made on this screen by copying back the value held by
            // AlertNotificationsFragment.
            CompanyFilterFragment.isAllSelected = AlertNotificationsFragment.isAllSelected
        }
    }
}
