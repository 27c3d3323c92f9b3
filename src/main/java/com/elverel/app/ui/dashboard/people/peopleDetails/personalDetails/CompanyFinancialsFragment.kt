/*
 * Shows a company's financial sections, earnings and report shortcuts, and annual and daily price
 * charts, built from two parcelable models passed in the fragment arguments. onViewCreated reads
 * those arguments first. It then wires two grid RecyclerViews to adapters built over the
 * fragment's own lists, refills those lists in place from the profile model and notifies the
 * adapters. Last, it sets up the charts and their label toggles from the stock model. The options
 * menu is replaced by the search menu, and choosing search opens the search bottom sheet.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.ChartEntry
import com.elverel.app.data.model.CompanyProfileModel
import com.elverel.app.data.model.CompanyStocksModel
import com.elverel.app.data.model.EarningAndReport
import com.elverel.app.data.model.ScrollViewPager
import com.elverel.app.data.model.Section
import com.elverel.app.databinding.FragmentCompanyFinancialsBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import reports.EarningAndReportsAdapter
import app.ui.company2.SectionAdapter
import app.db.migration.LineChartHelper
import app.db.migration.hide
import app.db.migration.makeInvisible as invisible
import app.db.migration.show
import app.db.migration.show2

@AndroidEntryPoint
class CompanyFinancialsFragment: Hilt_CompanyFinancialsFragment<FragmentCompanyFinancialsBinding>(FragmentCompanyFinancialsBinding::inflate) {
    /**
     * Both models are set only in onViewCreated, from the arguments keys "companyProfileModel" and
     * "companyStocksModel", and they must be present there. A missing key throws at the !!, and
     * null arguments leaves them unset, so the later reads throw.
     */
    lateinit var companyProfileModel: CompanyProfileModel
    lateinit var companyStocksModel: CompanyStocksModel
    private val viewModel: CompanyViewModel by viewModels()
    /**
     * These are fragment fields, so they outlive a recreated view. Each is cleared and refilled
     * rather than replaced, because the adapters were given these list objects.
     */
    private val earningAndReports: ArrayList<EarningAndReport> = arrayListOf()
    private lateinit var earningAndReportsAdapter: EarningAndReportsAdapter
    private val annualChartEntries = arrayListOf<ChartEntry>()
    private val sections: ArrayList<Section> = arrayListOf()
    private lateinit var companyStatesAdapter: SectionAdapter
    private val dailyChartEntries = arrayListOf<ChartEntry>()

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            companyProfileModel = it.getParcelable("companyProfileModel")!!
            companyStocksModel = it.getParcelable("companyStocksModel")!!
        }
        binding.rvStates.layoutManager = GridLayoutManager(requireContext(), 2)
        companyStatesAdapter = SectionAdapter(sections)
        binding.rvStates.adapter = companyStatesAdapter

        binding.rvEarningOptions.layoutManager = GridLayoutManager(requireContext(), 3)
        // The callback gets the tapped position, an ignored argument and a key string. It
        // dispatches on the key, and any other key does nothing.
        earningAndReportsAdapter = EarningAndReportsAdapter(earningAndReports) { position, _, s ->
            when (s) {
                "secFiling" -> {
                    // The company id comes from CompanyDashboardFragment.CompanyIdHolder, not from
                    // companyProfileModel.
                    findNavController().navigate(
                        R.id.action_global_secFillingFragment,
                        bundleOf("companyId" to CompanyDashboardFragment.CompanyIdHolder.companyId),
                        null,
                        null
                    )
                }
                "latestEarnings" -> {
                    // The fragment does not navigate here. It posts the event on the default
                    // EventBus, and whichever subscriber handles ScrollViewPager reacts to it.
                    EventBus.getDefault().post(ScrollViewPager("LatestEarning"))
                }
                "annualReport" -> {
                    // The tapped item's value is used as the URL, and a null value skips the call.
                    // The cast throws ClassCastException if the host activity is not MainActivity.
                    val url = earningAndReports[position].value
                    if (url != null) {
                        (activity as MainActivity).openUrl(url)
                    }
                }
            }
        }
        binding.rvEarningOptions.adapter = earningAndReportsAdapter

        companyProfileModel.let {
            sections.clear()
            it.response?.let { res ->
                Log.wtf("getCompanyProfileDetails", "Success ${Gson().toJson(res)}")
                res.companyFinancialInfo?.let {
                    // When the server sends no sections, the list stays empty from the clear at
                    // 91, so rvStates is hidden.
                    it.sections?.apply {
                        sections.clear()
                        sections.addAll(this)
                    }
                    if (sections.isNotEmpty()) {
                        binding.rvStates.show2()
                    } else {
                        binding.rvStates.hide()
                    }
                    companyStatesAdapter.notifyDataSetChanged()
                }

                res.companyFinancialInfo?.let {
                    // This list is not cleared when earningAndReports is null, so items from an
                    // earlier view of this same fragment instance would remain and keep the grid
                    // shown.
                    it.earningAndReports?.apply {
                        earningAndReports.clear()
                        earningAndReports.addAll(this)
                    }
                    if (earningAndReports.isNotEmpty()) {
                        binding.rvEarningOptions.show2()
                    } else {
                        binding.rvEarningOptions.hide()
                    }
                    // Notify after refilling so the grid rebinds to the new contents.
                    earningAndReportsAdapter.notifyDataSetChanged()
                }
            }
        }
        companyStocksModel.let {
            it.response?.let { res ->
                Log.wtf("getCompaniesStockChartList", "Success ${Gson().toJson(res)}")
                // The card is hidden only when both series are null or empty. For example, 12
                // annual entries and an empty daily list show the card but set up only lineChart,
                // leaving lineChart2 unconfigured.
                if (res.chartsData?.annualData.isNullOrEmpty() && res.chartsData?.dailyData.isNullOrEmpty()) {
                    // Without any chart data the card stays hidden and nothing else is set up
                    binding.cvChart.hide()
                    return
                } else {
                    binding.cvChart.show2()
                }
                res.chartsData?.annualData?.let {
                    annualChartEntries.clear()
                    annualChartEntries.addAll(it)
                    // The annual chart passes the date pattern "M/dd/yy", and the daily chart
                    // below passes "hh:mm".
                    LineChartHelper.setupChart(
                        requireActivity(),
                        annualChartEntries,
                        binding.lineChart,
                        R.layout.marker_view,
                        true,
                        ResourcesCompat.getDrawable(resources, R.drawable.drawable_annually, null)!!,
                        "M/dd/yy"
                    )
                }

                res.chartsData?.dailyData?.let {
                    dailyChartEntries.clear()
                    dailyChartEntries.addAll(it)
                    LineChartHelper.setupChart(
                        requireActivity(),
                        dailyChartEntries,
                        binding.lineChart2,
                        R.layout.marker_view,
                        true,
                        ResourcesCompat.getDrawable(resources, R.drawable.drawable_daily, null)!!,
                        "hh:mm"
                    )
                }

                // The label names the chart now on screen. Tapping "ANNUAL" sets the text to
                // "DAILY", calls invisible on lineChart and show2 on lineChart2, and a second tap
                // reverses all three.
                binding.tvAnnual.setOnClickListener {
                    if (binding.tvAnnual.text == "ANNUAL") {
                        binding.tvAnnual.text = "DAILY"
                        binding.lineChart.invisible()
                        binding.lineChart2.show2()
                    } else {
                        binding.tvAnnual.text = "ANNUAL"
                        binding.lineChart.show()
                        binding.lineChart2.hide()
                    }
                }

                // tvDaily keeps its own label state. Neither listener updates the other label, so
                // the two labels can disagree after alternating taps.
                binding.tvDaily.setOnClickListener {
                    if (binding.tvDaily.text == "DAILY") {
                        binding.tvDaily.text = "ANNUAL"
                        binding.lineChart.invisible()
                        binding.lineChart2.show2()
                    } else {
                        binding.tvDaily.text = "DAILY"
                        binding.lineChart.show()
                        binding.lineChart2.hide()
                    }
                }
            }
        }

    }

    @Suppress("DEPRECATION")
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the activity or other fragments, so only the search
        // menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The check stops a second search sheet from being opened on top of one that is
            // already the current destination.
            if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet, null, null, null)
            }
        }
        // The result of super is returned even after search was handled, so the call is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

}
