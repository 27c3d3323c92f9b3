/*
 * Covers the alerts page of the Alerts tab and its filter screens for the signed-in "ada", against
 * StubBackend. openApp resets the default EventBus, starts the backend, signs in and launches the
 * main screen. openAlerts selects the tab and waits for AlertNotificationsFragment inside it.
 * openFilters also waits for four loaded alerts, opens the filters from the toolbar action and
 * returns the filter container. Filter choices live in companion fields, so tearDown resets every
 * one of them before the backend stops, and each test starts with all companies selected.
 */
package com.elverel.app.ui.dashboard.alert

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.alert.filter.AlertFilterContainerFragment
import com.elverel.app.ui.dashboard.alert.filter.AlertTriggerFragment
import com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment
import com.elverel.app.xiQHiltApplication
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The alerts page of the Alerts tab and its filters, for "ada" (follows Acme Cloud and Bolt Freight). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class AlertNotificationsTest {
    /**
     * The launched main screen; openAlerts and the filter tests navigate from it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openApp() {
        // Screens of earlier tests (never destroyed) stay subscribed to the default bus and would
        // take the filter event too: each test starts on a new one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
    }

    @After
    fun tearDown() {
        // The alert and filter screens keep their choices in companions, which outlive one test.
        AlertNotificationsFragment.isFilterChanged = false
        // These two lists may be null, so they are cleared through safe calls.
        AlertNotificationsFragment.selectedFilters?.clear()
        AlertNotificationsFragment.selectedCompanies?.clear()
        AlertNotificationsFragment.isAllSelected = true
        CompanyFilterFragment.isAllSelected = true
        CompanyFilterFragment.preselectedIds.clear()
        AlertTriggerFragment.selectedFilters.clear()
        // Stopped after the companion resets, so the next test's openApp starts a fresh backend.
        StubBackend.stop()
    }

    private fun openAlerts(): AlertNotificationsFragment {
        // Selecting the alert graph in the bottom bar switches to the Alerts tab; the idle lets
        // that navigation run.
        main.binding.bottomNavigationView.selectedItemId = R.id.alert_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The tab is the nav host's first child; its alerts page is a child of the tab and is
        // polled for.
        val tab = host.childFragmentManager.fragments.first() as AlertFragment
        return idleUntil { tab.childFragmentManager.fragments.filterIsInstance<AlertNotificationsFragment>().firstOrNull() }
    }

    @Test
    fun alertsListTheFollowedCompaniesAlertsAndStarOne() {
        val alerts = openAlerts()
        // Waits for all four alerts and for isLoading to be false, so articlesAlerts is complete
        // before it is read.
        val list = idleUntil { alerts.binding.rvNews.takeIf { it.adapter?.itemCount == 4 && !alerts.isLoading } }
        assertEquals(listOf(1001, 1002, 1003, 2001), alerts.articlesAlerts.map { it.articleId!! }.sorted())
        assertTrue(Launch.visibleTexts(list).contains("Bolt Freight names new CEO"))
        // Loading the first page logs a push_notifications_load event with current_page "1".
        assertEquals("1", idleUntil { StubBackend.analyticsEvents().firstOrNull { it["eventname"] == "push_notifications_load" } }["current_page"])
        // Launch.tap is given row 0 and the favorite view id.
        Launch.tap(list, 0, R.id.favorite) // the row's star
        // takeIf { it } stays null while isFavorite is false, so the wait ends only once the star
        // is applied.
        idleUntil { alerts.articlesAlerts[0].isFavorite?.takeIf { it } }
        // The backend's _favorites list now holds that row's articleId.
        assertTrue(StubBackend.storedUser("ada").getAsJsonArray("_favorites").any { it.asLong == alerts.articlesAlerts[0].articleId!!.toLong() })
    }

    /** Opens the alert filters from the toolbar once the four alerts have loaded. */
    private fun openFilters(): AlertFilterContainerFragment {
        val alerts = openAlerts()
        idleUntil { alerts.binding.rvNews.takeIf { it.adapter?.itemCount == 4 && !alerts.isLoading } }
        // Calls the menu handler directly with a RoboMenuItem, so no real menu has to be inflated.
        alerts.onOptionsItemSelected(RoboMenuItem(R.id.action_filter))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return idleUntil { host.childFragmentManager.fragments.filterIsInstance<AlertFilterContainerFragment>().firstOrNull() }
    }

    @Test
    fun leavingACompanyOutOfTheFilterDropsItsAlerts() {
        val filters = openFilters()
        // Two rows, one per followed company.
        val companies = idleUntil { filters.companyFilterFragment.binding.rvCompanies.takeIf { it.childCount == 2 } }
        // The row is found by name instead of position.
        val bolt = (0 until 2).map { companies.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvCompanyName).text == "Bolt Freight" }
        // Unchecks that company, leaving only the other in the filter.
        bolt.findViewById<CheckBox>(R.id.cbSelect).performClick()
        // Applies only after the trigger page has its filters loaded.
        idleUntil { filters.triggerFragment.filterAdapter.filters.takeIf { it.isNotEmpty() } }
        filters.onOptionsItemSelected(RoboMenuItem(R.id.action_apply))
        shadowOf(Looper.getMainLooper()).idle()
        // Applying the filter returns to the Alerts tab.
        assertEquals(R.id.alertFragment, main.navController.currentDestination!!.id)
        val again = openAlerts()
        idleUntil { again.binding.rvNews.takeIf { it.adapter?.itemCount == 3 && !again.isLoading } }
        // With the filter, 1003 is dropped and three of the four alerts remain.
        assertEquals(listOf(1001, 1002, 2001), again.articlesAlerts.map { it.articleId!! }.sorted())
    }

    @Test
    fun selectAllThenARowTapKeepsOnlyThatCompanysAlerts() {
        val filters = openFilters()
        val companyFilter = filters.companyFilterFragment
        val companies = idleUntil { companyFilter.binding.rvCompanies.takeIf { it.childCount == 2 } }
        // "Unselect All" (com.elverel.app.ui.ClickHandler 10) clears every check and offers "Select All".
        companyFilter.binding.selectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click the button offers "Select All" and no company stays checked.
        assertEquals("Select All", companyFilter.binding.selectAll.text.toString())
        assertEquals(listOf(false, false), companyFilter.adapter.companies.map { it.isSelected })
        // A tap on Acme Cloud's row (ClickDispatcher 10) checks it.
        (0 until 2).map { companies.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvCompanyName).text == "Acme Cloud" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the tapped company is checked.
        assertEquals(listOf("Acme Cloud"), companyFilter.adapter.companies.filter { it.isSelected == true }.map { it.companyName })
        idleUntil { filters.triggerFragment.filterAdapter.filters.takeIf { it.isNotEmpty() } }
        filters.onOptionsItemSelected(RoboMenuItem(R.id.action_apply))
        shadowOf(Looper.getMainLooper()).idle()
        val again = openAlerts()
        idleUntil { again.binding.rvNews.takeIf { it.adapter?.itemCount == 3 && !again.isLoading } }
        // Keeping only that company leaves the same three alerts as the test above.
        assertEquals(listOf(1001, 1002, 2001), again.articlesAlerts.map { it.articleId!! }.sorted())
    }
}
