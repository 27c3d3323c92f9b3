package com.elverel.app.ui.dashboard.company

import androidx.core.os.bundleOf
import app.competitors.CompetitorAdapter
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import com.elverel.app.ui.dashboard.company.companyDetails.staff.CompanyStaffFragment
import com.elverel.app.ui.dashboard.company.companyDetails.staff.NotableStaffDetailFragment
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** Job 42: the Staff tab's "see all" opens the notable staff detail, which lists the company's notable staff and follows a person. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class NotableStaffDetailTest {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        AppComponent(ApplicationContextModule(app), null).preferencesProvider.get().setUsername("ada") // as the sign-in screen stores it
        main = Launch.fromLauncher() as MainActivity
    }

    @After
    fun tearDown() = StubBackend.stop()

    private fun openNotableStaff(companyId: String, name: String): NotableStaffDetailFragment {
        main.navController.navigate(R.id.action_global_companyDashboardFragment, bundleOf("companyId" to companyId, "companyName" to name))
        val host = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val dashboard = idleUntil { host.primaryNavigationFragment as? CompanyDashboardFragment }
        val tabs = idleUntil { dashboard.binding.tabLayout.takeIf { it.tabCount > 0 } }
        dashboard.binding.viewPager.currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text.toString() == "Staff" }
        val staff = idleUntil { dashboard.childFragmentManager.fragments.filterIsInstance<CompanyStaffFragment>().firstOrNull()?.takeIf { it.view != null } }
        staff.binding.tvMore.performClick()
        return idleUntil { host.primaryNavigationFragment as? NotableStaffDetailFragment }
    }

    @Test
    fun job42_seeAllListsTheNotableStaffAndFollowsAPerson() {
        val detail = openNotableStaff("2", "Bolt Freight")
        val adapter = idleUntil { (detail.binding.rvNotableStaff.adapter as CompetitorAdapter).takeIf { it.itemCount > 0 } }
        assertEquals(listOf("Mary Jackson", "Katherine Johnson"), adapter.companies.map { it.personName })
        assertTrue(Launch.visibleTexts(detail.binding.root).containsAll(listOf("Notable Staff (2)", "Mary Jackson")))
        // The Follow button's listener (ClickDispatcher kind 4, a pending shell) makes this call.
        adapter.callback.apply(0, "", "")
        idleUntil { StubBackend.storedUser("ada")!!.getAsJsonArray("_people").map { it.asString }.takeIf { "103" in it } }
    }
}
