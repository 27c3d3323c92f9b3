/*
 * Shows a company pulse card with daily, weekly and monthly tabs, plus an alerts list, all fed by
 * the feed view model's pulse flow. onViewCreated sets up refresh, the tab clicks, an initial load
 * and a collector. On each successful result the collector replaces pulseData, maps each entry's
 * type to a tab index, styles the selected tab and builds a new list adapter for
 * pulseData[selectedIndex]. Tab clicks go through selectPage, which refills that adapter in place.
 * Until the first success the adapter is null, so a tab click only records the index.
 */
package com.elverel.app.ui.dashboard.feed.pulse

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.adapters2.CompaniesPulseAdapter
import app.ui.adapters2.SalesTriggersAdapter
import com.elverel.app.R
import com.elverel.app.data.model.CompaniesPulseAlert
import com.elverel.app.data.model.CompaniesPulseData
import com.elverel.app.data.model.CompaniesPulseList
import app.databinding.FragmentPulseBinding
import com.elverel.app.ui.dashboard.feed.FeedViewModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The pulse list adapter and the period indices are rebuilt from each response, while
 * selectedIndex is kept between responses.
 */
@AndroidEntryPoint
class PulseFragment : Hilt_PulseFragment<FragmentPulseBinding>(FragmentPulseBinding::inflate) {

    // ── ViewModel ──────────────────────────────────────────────────────────

    private val viewModel: FeedViewModel by viewModels()

    // ── Adapters ───────────────────────────────────────────────────────────

    private var companyPulseAdapter:   CompaniesPulseAdapter? = null
    /**
     * Set only when a response carries alerts; onViewCreated skips the initial load while this is
     * non-null, so a view recreated on the same fragment instance does not reload.
     */
    private var companyTriggersAdapter: SalesTriggersAdapter? = null

    // ── State ──────────────────────────────────────────────────────────────

    private var pulseData    = ArrayList<CompaniesPulseData>()
    /**
     * A position in pulseData, not a period type; reset to DEFAULT_PAGE when a newer response has
     * too few entries for it.
     */
    private var selectedIndex = DEFAULT_PAGE

    // Indices into [pulseData] — updated from each API response that carries pulse data
    var dailyIndex   = 0
    private var weeklyIndex  = 0
    /**
     * When two indices are equal, the when blocks that compare against them take the first match
     * in daily, weekly, monthly order.
     */
    var monthlyIndex = 0

    companion object {
        /** Index of the tab selected on first load */
        const val DEFAULT_PAGE = 0
    }

    // ── Menu ───────────────────────────────────────────────────────────────

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // If the search sheet is already the current destination, nothing is navigated, so a
            // second sheet is not stacked.
            if (findNavController().currentDestination != null &&
                findNavController().currentDestination?.id == R.id.searchBottomSheet
            ) return super.onOptionsItemSelected(item)
            findNavController().navigate(R.id.action_global_searchBottomSheet)
        }
        // The super result is returned in every case, so this handler never reports the event as
        // consumed on its own.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so only the search menu from this fragment is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // ── Period selection ───────────────────────────────────────────────────

    /**
     * Switches the active tab to [index] and populates the recycler view with
     * that tab's company list.
     *
     * Visual state (background, text colour) is applied here once the adapter
     * exists, and again in [onViewCreated]'s flow collector after [pulseData]
     * is populated from the API response.
     */
    fun selectPage(index: Int) {
        // Stored even when the adapter is still null, so the next successful response builds its
        // list for this index.
        selectedIndex = index
        companyPulseAdapter?.apply {
            // index must be below pulseData.size, and the entry's data must be an ArrayList, or
            // this line throws.
            val data = pulseData[index].data as ArrayList<CompaniesPulseList>
            // The adapter gets its own list, so later changes to items do not alter the entry in
            // pulseData.
            items = ArrayList()
            items.addAll(data)
            notifyDataSetChanged()
            highlightTab(index)
        }
    }

    /**
     * Returns without restyling when index matches none of the three period indices.
     */
    private fun highlightTab(index: Int) {
        val active = when (index) {
            dailyIndex -> binding.textView1
            weeklyIndex -> binding.textView7
            monthlyIndex -> binding.textView30
            else -> return
        }
        // Only the active tab gets the button background and the dark green text; the other two
        // are cleared and greyed.
        for (tab in listOf(binding.textView1, binding.textView7, binding.textView30)) {
            tab.background = if (tab == active) resources.getDrawable(R.drawable.bg_pulse_button, null) else null
            tab.setTextColor(resources.getColor(if (tab == active) R.color.greenDarker else R.color.greyHeading))
        }
    }

    // ── Init ───────────────────────────────────────────────────────────────

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull to refresh reloads through the same flow, and the collector below stops the
        // refresh spinner on success or error.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadCompanyPulse(resources.getString(R.string.one_signal_app_name))
        }

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)

        // ── Tab click listeners ────────────────────────────────────────────
        //
        // Each tab calls selectPage() with the index recorded for its period.
        binding.textView1.setOnClickListener   { selectPage(dailyIndex)   }
        // The lambdas read the index fields when clicked, so they follow the latest response.
        binding.textView7.setOnClickListener  { selectPage(weeklyIndex)  }
        binding.textView30.setOnClickListener { selectPage(monthlyIndex) }

        // ── UI state observation ───────────────────────────────────────────

        if (companyTriggersAdapter == null) {
            // Loads only while no alerts adapter exists.
            viewModel.loadCompanyPulse(resources.getString(R.string.one_signal_app_name))
        }

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.companyPulseFlow.collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Only the progress image is shown while loading; current content stays
                        // visible.
                        AppUtils.show(binding.progressBar.imageView1)
                    }
                    is Resource.Error -> {
                        // On error the previous lists and tabs stay as they were.
                        AppUtils.hide(binding.progressBar.imageView1)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is Resource.Success -> {
                        AppUtils.hide(binding.progressBar.imageView1)
                        // The pulse container is made visible only once a successful result
                        // arrives.
                        AppUtils.show(binding.pulseContainer)
                        binding.swipeRefreshLayout.isRefreshing = false

                        // ── Pulse card data ────────────────────────────────

                        val pulseResourceData = resource.data
                        // A response without a title sets the text to null.
                        binding.title.text = pulseResourceData?.response?.title

                        val newPulseData = pulseResourceData
                            ?.response?.data?.pulseData

                        // A null or empty pulse list leaves the previous list, tab titles and
                        // indices unchanged.
                        if (!newPulseData.isNullOrEmpty()) {
                            pulseData.clear()
                            pulseData.addAll(newPulseData)
                            // For example, with selectedIndex 2 and a new response of two entries,
                            // it drops back to 0.
                            if (selectedIndex >= pulseData.size) selectedIndex = DEFAULT_PAGE
                            // Resetting first stops a period missing from this response from
                            // keeping an index from an earlier one.
                            dailyIndex = DEFAULT_PAGE
                            weeklyIndex = DEFAULT_PAGE
                            monthlyIndex = DEFAULT_PAGE

                            // Inject API-provided tab titles and record indices.
                            newPulseData.forEachIndexed { index, data ->
                                when (data.type) {
                                    "daily" -> {
                                        // Entries of any other type get no tab but remain in
                                        // pulseData and can still be reached by index.
                                        binding.textView1.text = data.title
                                        dailyIndex = index
                                    }
                                    "weekly" -> {
                                        binding.textView7.text = data.title
                                        weeklyIndex = index
                                    }
                                    "monthly" -> {
                                        binding.textView30.text = data.title
                                        monthlyIndex = index
                                    }
                                }
                            }

                            // Apply the active-tab visual state now that indices are known.
                            when (selectedIndex) {
                                // Applies the same styling as highlightTab; with no matching
                                // branch all tabs keep their previous look.
                                dailyIndex -> {
                                    binding.textView1.background = resources.getDrawable(R.drawable.bg_pulse_button, null)
                                    binding.textView7.background = null
                                    binding.textView30.background = null
                                    binding.textView1.setTextColor(resources.getColor(R.color.greenDarker))
                                    binding.textView7.setTextColor(resources.getColor(R.color.greyHeading))
                                    binding.textView30.setTextColor(resources.getColor(R.color.greyHeading))
                                }
                                weeklyIndex -> {
                                    binding.textView1.setTextColor(resources.getColor(R.color.greyHeading))
                                    binding.textView7.setTextColor(resources.getColor(R.color.greenDarker))
                                    binding.textView30.setTextColor(resources.getColor(R.color.greyHeading))
                                    binding.textView30.background = null
                                    binding.textView7.background = resources.getDrawable(R.drawable.bg_pulse_button, null)
                                    binding.textView1.background = null
                                }
                                monthlyIndex -> {
                                    binding.textView1.setTextColor(resources.getColor(R.color.greyHeading))
                                    binding.textView7.setTextColor(resources.getColor(R.color.greyHeading))
                                    binding.textView30.setTextColor(resources.getColor(R.color.greenDarker))
                                    binding.textView30.background = resources.getDrawable(R.drawable.bg_pulse_button, null)
                                    binding.textView7.background = null
                                    binding.textView1.background = null
                                }
                            }

                            // Populate the recycler view with the active tab's companies.
                            companyPulseAdapter = CompaniesPulseAdapter(
                                requireContext(),
                                pulseData[selectedIndex].data as ArrayList<CompaniesPulseList>
                            ) { position, _, type ->
                                if (pulseData.isNotEmpty() && type == "OpenCompany") {
                                    // Read at click time from selectedIndex, which selectPage
                                    // changes while reusing this adapter, so the position maps
                                    // into the list of the tab now shown.
                                    val currentDataCompany =
                                        pulseData[selectedIndex].data[position]
                                    // The company id is passed as a string together with its name.
                                    findNavController().navigate(
                                        R.id.action_global_companyDashboardFragment,
                                        bundleOf(
                                            "companyId"   to currentDataCompany.id.toString(),
                                            "companyName" to currentDataCompany.name
                                        )
                                    )
                                }
                            }
                            // Each successful result replaces the adapter, and later tab clicks
                            // refill this new one.
                            binding.pulseRecyclerView.adapter = companyPulseAdapter
                        }

                        // ── Alerts card data ───────────────────────────────

                        val alerts = pulseResourceData?.response?.data?.alerts

                        // An empty or missing alerts list keeps the previous alerts adapter and
                        // leaves the triggers check for the initial load as it was.
                        if (!alerts.isNullOrEmpty()) {
                            companyTriggersAdapter = SalesTriggersAdapter().apply {
                                // The alerts must be an ArrayList of CompaniesPulseAlert, or this
                                // cast throws.
                                this.alerts = alerts as ArrayList<CompaniesPulseAlert>
                                notifyDataSetChanged()
                            }
                            binding.salesTriggersRecyclerView.adapter = companyTriggersAdapter
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
