/*
 * Shows a company's dashboard as tabs in a ViewPager, taking the company id and name from the
 * fragment arguments and building the pages once for each fragment instance. Three suspend methods
 * each collect one view-model flow into a collector object. That collector writes the result into
 * this fragment's public model fields and resumes a continuation with whether that section has
 * data. Scroll requests arrive over the default EventBus, which the fragment joins in
 * onViewCreated and leaves in onDestroy, and they move the pager to a tab chosen by its title.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui.adapters.TabFragmentAdapter
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel
import com.elverel.app.data.model.CompanyIntentModel
import com.elverel.app.data.model.CompanyNotableStaffModel
import com.elverel.app.data.model.CompanyProfileModel
import com.elverel.app.data.model.CompanyStaffModel
import com.elverel.app.data.model.CompanyStocksModel
import com.elverel.app.data.model.EventTrigger
import com.elverel.app.data.model.SWOTAnalysisApi
import com.elverel.app.data.model.ScrollViewPager
import app.databinding.PeopleDashboardBinding as FragmentPeopleDashboardBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellableContinuation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CompanyDashboardFragment : Hilt_CompanyDashboardFragment<FragmentPeopleDashboardBinding>(
    FragmentPeopleDashboardBinding::inflate
) {
    lateinit var companyNewsFragment: CompanyNewsFragment
    val viewModel: CompanyViewModel by viewModels()
    lateinit var adapter: TabFragmentAdapter
    /**
     * ProfileCollector sets this to true when at least one of description, founding date, CEO id
     * or ranking is present in the profile.
     */
    var profileIncomplete = false
    /**
     * ProfileCollector fills this on success with data, or on failure while its continuation is
     * still waiting. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var companyProfileModel: CompanyProfileModel
    /**
     * ExecutivesCompetitorsCollector fills this under the same rules as the profile model, so
     * reading it before its continuation resumes can throw.
     */
    lateinit var executivesCompetitorsModel: CompanyExecutivesCompetitorsModel
    lateinit var stocksModel: CompanyStocksModel
    var articles: ArrayList<Article> = arrayListOf()
    var swotAnalysisApi: SWOTAnalysisApi? = null
    var intentModel: CompanyIntentModel? = null
    var notableStaffModel: CompanyNotableStaffModel? = null
    /**
     * StaffCollector replaces this on every successful emission, but a failure keeps any earlier
     * value.
     */
    var staffModel: CompanyStaffModel? = null

    var startTimeMillis: Long= 0;

    var  companyId : String =""

    private val TAG = "CompanyDashboardFragment"
    val logTag get() = TAG

    companion object{
        const val INITIAL_TAB_INDEX = 0
    }
    /**
     * Object-level copy of the last company id read from arguments, so it can be read without a
     * reference to the fragment.
     */
    object CompanyIdHolder {
        var companyId: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the guarded register in onViewCreated. The view can be created several
        // times during one fragment life, so registration is checked there and undone only here.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first child of the tab layout is its strip of tab views. When that strip is a
        // LinearLayout, a thin drawable is set as the divider between tabs.
        val tabLayout = binding.tabLayout.getChildAt(0)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (tabLayout is LinearLayout) {
            val linearLayout = tabLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.dividerColor))
            // The divider is 2 by 1 pixels, and dividerPadding of 24 insets it from the top and
            // bottom of the strip.
            drawable.setSize(2, 1)
            linearLayout.dividerPadding = 24
            linearLayout.dividerDrawable = drawable
        }
        arguments?.getString("companyId")?.let {
            this@CompanyDashboardFragment.companyId = it
            CompanyIdHolder.companyId = companyId
            Log.wtf("setupViewPager","companyId ${companyId}")
        }
        // Setup runs only while the adapter is uninitialized, so a view recreated after the
        // adapter exists skips rebuilding the pager.
        if (!::adapter.isInitialized) {
            startTimeMillis = System.currentTimeMillis()
            setupViewPager(binding.viewPager)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        (activity as MainActivity).setLogoVisible(false)
        arguments?.getString("companyName")?.let {
            (activity as MainActivity).setToolbarTitle(it)
        }
    }

    // Builds the tab pages once the fragment's lifecycle has been created
    private fun setupViewPager(viewPager: ViewPager) {
        // The block suspends until the lifecycle reaches CREATED, and lifecycleScope cancels it
        // when the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            setupViewPagerData(this@CompanyDashboardFragment, viewPager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollPager(event: ScrollViewPager) {
        Log.e(TAG, "onScrollPager :$event")

        // Maps the event source to a tab title. For example, "SeeAllExecutives" selects the tab
        // whose text is "Staff".
        val tabName = when (event.from) {
            "SeeAllExecutives" -> "Staff"
            "SeeAllCompetitors" -> "Competitors"
            "LatestEarning" -> "Triggers"
            else -> ""
        }
        val index =
            (0 until binding.tabLayout.tabCount).firstOrNull { binding.tabLayout.getTabAt(it)?.text == tabName }
                ?: -1
        binding.viewPager.setCurrentItem(index, true)

        // The news page is told about the earnings event only when articles have already been
        // loaded.
        if (event.from == "LatestEarning" && articles.isNotEmpty()) {
            companyNewsFragment.onEventReceived(EventTrigger("LatestEarning"))
        }
    }
    /**
     * collect keeps running for as long as the flow emits, so the Boolean answer comes through the
     * continuation rather than from this call returning.
     */
    suspend fun getCardData(continuation: CancellableContinuation<Boolean>) {
        viewModel.profileFlow.collect(ProfileCollector(this, continuation))
    }


    suspend fun getCompanyStaff(continuation: CancellableContinuation<Boolean>) {
        viewModel.staffFlow.collect(StaffCollector(this, continuation))
    }


    private suspend fun getExecutivesCompetitorsData(continuation: CancellableContinuation<Boolean>) {
        viewModel.executivesFlow.collect(ExecutivesCompetitorsCollector(this, continuation))
    }

}
