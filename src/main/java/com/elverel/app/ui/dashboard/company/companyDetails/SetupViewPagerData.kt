/*
 * Builds the company dashboard's tab pager once all section data has been loaded. It runs on the
 * main thread, shows the progress image and starts the viewModel's news and social requests. It
 * then waits in a coroutineScope for loadDashboardSections to fill one BooleanRef per section. If
 * the account's showPlanPopup is anything but 3, it fills a new TabFragmentAdapter with Highlights
 * plus each section whose flag is true, attaches it to the ViewPager and records a view event.
 * Otherwise it hides the progress image and opens the contact dialog. Tab fragments receive their
 * models as Parcelable arguments read from the dashboard fragment's fields.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import app.ui.adapters.TabFragmentAdapter
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.companyDetails.competitors.CompanyCompetitorsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.details.CompanyDetailsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.social.CompanySocialFragment
import com.elverel.app.ui.dashboard.company.companyDetails.staff.CompanyStaffFragment
import com.elverel.app.ui.dashboard.company.companyDetails.swot.SWOTAnalysisFragment
import com.elverel.app.ui.dashboard.company.companyDetails.video.CompanyVideoFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CompanyFinancialsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.navigation.fragment.NavHostFragment
import app.db.migration.hide
import app.db.migration.show

/**
 * The fragment must be attached to an activity, because getString, resources and requireContext
 * are used, and the plan branch casts activity to MainActivity.
 */
suspend fun setupViewPagerData(context: CompanyDashboardFragment, viewPager: ViewPager) {
    // View and fragment-manager work below must run on the main thread, so the whole body switches
    // to Dispatchers.Main whatever dispatcher the caller is on.
    withContext(Dispatchers.Main) {
        // The progress image is taken from the binding and shown before any request starts; both
        // branches below hide it again.
        val progressBar = context.binding.progressBar.imageView1
        progressBar.show()

        // All three bodies share companyId, username and appName. The triggers body also asks for
        // page 1, the social body adds page 1 and videos true, and the staff-changes body carries
        // no page.
        val requestBodyTriggers = hashMapOf("companyId" to CompanyDashboardFragment.CompanyIdHolder.companyId,"username" to context.viewModel.preferences.username, "appName" to context.getString(R.string.one_signal_app_name), "page" to "1")
        val requestBodyStaffChanges = hashMapOf("companyId" to CompanyDashboardFragment.CompanyIdHolder.companyId,"username" to context.viewModel.preferences.username, "appName" to context.getString(R.string.one_signal_app_name))
        val requestBodySocial = hashMapOf("companyId" to CompanyDashboardFragment.CompanyIdHolder.companyId,
            "page" to "1", "videos" to "true","username" to context.viewModel.preferences.username, "appName" to context.getString(R.string.one_signal_app_name)
        )

        // This is started before the flags are gathered, and the company id and app name are
        // passed again as separate arguments alongside the bodies.
        context.viewModel.runNewsAndSocialApis(
            requestBodyTriggers,
            requestBodyStaffChanges,
            requestBodySocial,
            CompanyDashboardFragment.CompanyIdHolder.companyId,
            context.resources.getString(R.string.one_signal_app_name)
        )
        // Every flag defaults to false, so a section whose result is never copied in stays out of
        // the pager.
        var isNewsApiExist = false
        var isSocialApiExist = false
        var isFinancialApiExist = false
        var isStockApiExist = false
        var isNotableStaffApiExist = false
        var isStaffApiExist = false
        var isStaffOrNotableStaffApiExist = false
        var isCompetitorsApiExist = false
        var isVideoApiExist = false
        var isSWOTApiExist = false
        // Wait for every section's data before deciding which tabs to show
        coroutineScope {
            // Each result only decides whether its tab appears; this order does not set tab order.
            val news = Ref.BooleanRef(); val social = Ref.BooleanRef(); val profile = Ref.BooleanRef()
            val intent = Ref.BooleanRef(); val notable = Ref.BooleanRef(); val staff = Ref.BooleanRef()
            val stock = Ref.BooleanRef(); val competitors = Ref.BooleanRef(); val video = Ref.BooleanRef()
            val swot = Ref.BooleanRef()
            // coroutineScope returns only after any coroutines started inside it have finished, so
            // the flags below are read once the section results are in.
            loadDashboardSections(context, news, social, profile, intent, notable, staff, stock, competitors, video, swot)
            isSWOTApiExist = swot.element
            isNewsApiExist = news.element
            isVideoApiExist = video.element
            isSocialApiExist = social.element
            isStockApiExist = stock.element
            isFinancialApiExist = profile.element
            // Staff and notable staff share one tab, which appears when either is true; the
            // profile result drives the Financials tab.
            isStaffApiExist = staff.element
            isNotableStaffApiExist = notable.element
            isStaffOrNotableStaffApiExist = isStaffApiExist || isNotableStaffApiExist
            isCompetitorsApiExist = competitors.element
        }


        // A null response or null account details compare unequal to 3, so the tabs are still
        // built; only an explicit 3 takes the contact-dialog branch.
        if (context.companyProfileModel.response?.userAccountDetails?.showPlanPopup != 3) {
            // A fresh adapter is built on every call, using the child fragment manager so the tab
            // fragments belong to this dashboard fragment.
            context.adapter = TabFragmentAdapter(context.childFragmentManager)
            val companyProfileModel = context.companyProfileModel
            val companyExecutivesCompetitorsModel = context.executivesCompetitorsModel
            val companyStocksModel = context.stocksModel
            val companyIntentModel = context.intentModel

            // Highlights is always the first tab and receives all four models, whatever the flags
            // say.
            val highLightsFragment = CompanyHighlightsFragment()
            val highLightsBundle = Bundle()
            highLightsBundle.putParcelable(
                "companyProfileModel",
                companyProfileModel
            )
            highLightsBundle.putParcelable(
                "companyExecutivesCompetitorsModel",
                companyExecutivesCompetitorsModel
            )
            highLightsBundle.putParcelable(
                "companyStocksModel",
                companyStocksModel
            )
            highLightsBundle.putParcelable(
                "companyIntentModel",
                companyIntentModel
            )
            highLightsFragment.arguments = highLightsBundle
            context.adapter.addFragment(highLightsFragment, "Highlights")
            // Tabs are added in this fixed order: SWOT, Triggers, Social, Videos, Staff,
            // Financials, Details, Competitors. For example, with only the news and competitors
            // flags true and a complete profile, the pager shows Highlights, Triggers,
            // Competitors.
            if (isSWOTApiExist) {
                val companySWOTAnalysisFragment = SWOTAnalysisFragment()
                val companySWOTAnalysisFragmentBundle = Bundle()
                companySWOTAnalysisFragmentBundle.putParcelable(
                    "swotAnalysis",
                    context.swotAnalysisApi
                )
                companySWOTAnalysisFragment.arguments = companySWOTAnalysisFragmentBundle
                context.adapter.addFragment(
                    companySWOTAnalysisFragment,
                    "S.W.O.T"
                )
            }

            if (isNewsApiExist) {
                // Unlike the other tabs, the news fragment is stored on the dashboard fragment so
                // it can be reached later; when the flag is false, this field is not assigned
                // here.
                context.companyNewsFragment = CompanyNewsFragment()
                context.adapter.addFragment(
                    context.companyNewsFragment,
                    "Triggers"
                )
            }

            if (isSocialApiExist) {
                context.adapter.addFragment(
                    CompanySocialFragment(),
                    "Social"
                )
            }
            if (isVideoApiExist) {
                context.adapter.addFragment(
                    CompanyVideoFragment(),
                    "Videos"
                )
            }

            // Both staff models go into the bundle even when only one of the two flags is true.
            if (isNotableStaffApiExist || isStaffApiExist) {
                val companyNotableStaffModel =
                    context.notableStaffModel
                val companyStaffModel = context.staffModel
                val companyStaffFragment = CompanyStaffFragment()
                val staffBundle = Bundle()
                staffBundle.putParcelable(
                    "companyNotableStaffModel",
                    companyNotableStaffModel
                )
                staffBundle.putParcelable(
                    "companyStaffModel",
                    companyStaffModel
                )
                companyStaffFragment.arguments = staffBundle
                context.adapter.addFragment(
                    companyStaffFragment,
                    "Staff"
                )
            }
            if (isFinancialApiExist) {
                val companyProfileModel = context.companyProfileModel
                val companyStocksModel = context.stocksModel
                val companyFinancialsFragment = CompanyFinancialsFragment()
                val financialBundle = Bundle()
                financialBundle.putParcelable(
                    "companyProfileModel",
                    companyProfileModel
                )
                financialBundle.putParcelable(
                    "companyStocksModel",
                    companyStocksModel
                )
                companyFinancialsFragment.arguments = financialBundle
                context.adapter.addFragment(
                    companyFinancialsFragment, "Financials"
                )
            }
            // This tab depends on the dashboard's profileIncomplete field rather than on a section
            // result.
            if (context.profileIncomplete) {
                val companyProfileModel = context.companyProfileModel
                val companyDetailsFragment = CompanyDetailsFragment()
                val profileBundle = Bundle()
                profileBundle.putParcelable(
                    "companyProfileModel",
                    companyProfileModel
                )
                companyDetailsFragment.arguments = profileBundle
                context.adapter.addFragment(companyDetailsFragment, "Details")
            }
            if (isCompetitorsApiExist) {
                val companyExecutivesCompetitorsModel =
                    context.executivesCompetitorsModel
                val companyCompetitorsFragment = CompanyCompetitorsFragment()
                val competitorsBundle = Bundle()
                competitorsBundle.putParcelable(
                    "companyExecutivesCompetitorsModel",
                    companyExecutivesCompetitorsModel
                )
                companyCompetitorsFragment.arguments = competitorsBundle
                context.adapter.addFragment(
                    companyCompetitorsFragment,
                    "Competitors"
                )
            }
            // Pages up to seven positions away on either side of the current one stay alive,
            // rather than being destroyed and recreated as the user swipes.
            viewPager.offscreenPageLimit = 7
            // The adapter is attached only after every tab has been added, and the progress image
            // is hidden once the pager has its adapter.
            viewPager.adapter = context.adapter
            context.binding.progressBar.imageView1.hide()

            // Company id and name are added only when present in the fragment's arguments, while
            // appName is always added, so the map holds one to three entries.
            val eventAttributesMap = hashMapOf<String, String>()
            context.arguments?.apply {
                getString("companyId")?.let { companyId ->
                    eventAttributesMap["company_id"] = companyId
                }
                getString("companyName")?.let { companyName ->
                    eventAttributesMap["company_name"] = companyName
                }
            }
            eventAttributesMap["appName"] =
                context.getString(R.string.one_signal_app_name)
            // The event map and the dashboard's start time are handed to the viewModel once the
            // pager is ready.
            context.viewModel.companyView(
                eventAttributesMap, context.startTimeMillis
            )
        } else {
            // The account's plan does not cover this page, so offer the contact dialog instead
            context.binding.progressBar.imageView1.hide()
            // This throws ClassCastException if the fragment is hosted by any other activity.
            val mainActivity = context.activity as MainActivity
            // Kotlin's toString on a null value yields the text "null", so any missing account
            // detail reaches the dialog as that word.
            val popUpHeading =
                context.companyProfileModel.response?.userAccountDetails?.popUpHeading.toString()
            val contactUsEmail =
                context.companyProfileModel.response?.userAccountDetails?.contactUsEmail.toString()
            val callToAction =
                context.companyProfileModel.response?.userAccountDetails?.callToAction.toString()
            val popUpText =
                context.companyProfileModel.response?.userAccountDetails?.popUpText.toString()
            // The false flag and the nav controller found from this fragment are passed straight
            // through to the dialog.
            mainActivity.showContactDialog(
                context.requireContext(),
                popUpHeading,
                contactUsEmail,
                callToAction,
                false,
                popUpText,
                NavHostFragment.findNavController(context)
            )

        }

    }
}
