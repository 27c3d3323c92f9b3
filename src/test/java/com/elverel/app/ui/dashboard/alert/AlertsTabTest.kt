/*
 * Tests the Alerts tab's Job Changes page for "ada", who follows two people with job changes,
 * against StubBackend. storeUser logs in through a hand-wired RemoteRepo and writes the returned
 * user into the local table, instead of going through the sign-in screens. openJobChanges switches
 * to the tab, checks its two pager pages, moves to the second and waits for
 * JobNotificationsFragment. unread calls IndustryAlertRepo directly for the unread count, so the
 * tests can watch it change after a row is opened. The filter screens keep their choices in
 * companion fields, which tearDown resets.
 */
package com.elverel.app.ui.dashboard.alert

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.JobNotification
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.IndustryAlertRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.MainActivity
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import retrofit2.Response
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The Alerts tab of the main screen, for a stored user ("ada") who follows two people with job changes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class AlertsTabTest {
    private lateinit var app: xiQHiltApplication
    /**
     * Built by hand, and given its API service and DAO in storeUser before any test calls unread.
     */
    private val alerts = IndustryAlertRepo()

    @Before
    @Suppress("UNCHECKED_CAST")
    fun storeUser() = runBlocking {
        Launch.backend()
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val repo = RemoteRepo()
        repo.apiService = AppComponent(ApplicationContextModule(app), null).apiServiceProvider.get()
        repo.userDao = app.userDao
        alerts.apiService = repo.apiService
        alerts.userDao = app.userDao
        // getLogin's result is cast to a flow of responses, and its first response carries the
        // user that is then stored.
        val user = (repo.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        // The insert runs on the IO dispatcher; the main screen launched in each test shows this
        // stored user.
        withContext(Dispatchers.IO) { app.userDao.insert(user.body()!!.response!!) }
    }

    @After
    fun tearDown() {
        // The filter screens keep their choices in companions, which outlive one test.
        JobNotificationsFragment.filtersApplied = false
        JobNotificationsFragment.selectedFilterIds.clear()
        JobNotificationFilterFragment.selectedFilters.clear()
        StubBackend.stop()
    }

    /**
     * Asks for the first page of job notifications and returns its notificationCount; the !! calls
     * throw if the reply has no body or count.
     */
    private fun unread(): Int = runBlocking {
        alerts.getJobNotifications("ada", "", "1", "Nimbus").first().body()!!.response!!.notificationCount!!
    }

    private fun openJobChanges(main: MainActivity): JobNotificationsFragment {
        main.binding.bottomNavigationView.selectedItemId = R.id.alert_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom-bar selection, after the idle, lands on alertFragment.
        assertEquals(R.id.alertFragment, main.navController.currentDestination!!.id)
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val tab = host.childFragmentManager.fragments.first() as AlertFragment
        val pager = tab.binding.viewPager
        // The tab's pager must have exactly these two pages, in this order.
        assertEquals(listOf("Alerts", "Job Changes"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        // Page 1 is Job Changes; its fragment is created inside the tab and is polled for.
        pager.currentItem = 1
        return idleUntil { tab.childFragmentManager.fragments.filterIsInstance<JobNotificationsFragment>().firstOrNull() }
    }

    @Test
    fun alertsTabShowsItsTwoPagesAndTheJobChangesOfFollowedPeople() {
        val jobs = openJobChanges(Launch.fromLauncher() as MainActivity)
        // Two rows, one per followed person's job change.
        val rows = idleUntil { jobs.binding.recyclerView.takeIf { it.childCount == 2 } }
        assertEquals("Grace Hopper is now Chief Executive Officer at Acme Cloud",
            rows.getChildAt(0).findViewById<TextView>(R.id.desc).text.toString())
    }

    @Test
    fun openingAJobChangeShowsThePersonAndMarksItRead() {
        val main = Launch.fromLauncher() as MainActivity
        val jobs = openJobChanges(main)
        val rows = idleUntil { jobs.binding.recyclerView.takeIf { it.childCount == 2 } }
        // Both job changes start unread.
        assertEquals(2, unread())
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.peopleDashboardFragment, main.navController.currentDestination!!.id)
        // Tapping the row opens the person's dashboard with personId "101".
        assertEquals("101", main.navController.currentBackStackEntry!!.arguments!!.getString("personId"))
        // Marking the change read happens asynchronously, so the count is polled until it drops
        // from 2 to 1.
        idleUntil { unread().takeIf { it == 1 } }
    }

    @Test
    fun applyingAJobChangeFilterReloadsTheListWithIt() {
        val main = Launch.fromLauncher() as MainActivity
        val jobs = openJobChanges(main)
        // Waits for loading to end before the filter opens, so the reload after applying is the
        // one that is seen.
        idleUntil { jobs.binding.recyclerView.takeIf { it.childCount == 2 && !jobs.isLoading } }
        jobs.onOptionsItemSelected(RoboMenuItem(R.id.action_filter))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val filter = idleUntil { host.childFragmentManager.fragments.filterIsInstance<JobNotificationFilterFragment>().firstOrNull() }
        // The filter screen lists two kinds of change, and "Company change" comes first.
        val rows = idleUntil { filter.binding.rvFilters.takeIf { it.childCount == 2 } }
        assertEquals("Company change", rows.getChildAt(0).findViewById<TextView>(R.id.tvFilter).text.toString())
        rows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        // Applying with one kind checked returns to the Alerts tab.
        filter.onOptionsItemSelected(RoboMenuItem(R.id.action_apply))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.alertFragment, main.navController.currentDestination!!.id)
        val again = openJobChanges(main)
        // Reopened, the page reloads with that filter and shows only one row.
        val list = idleUntil { again.binding.recyclerView.takeIf { it.childCount == 1 } }
        assertEquals("Grace Hopper is now Chief Executive Officer at Acme Cloud",
            list.getChildAt(0).findViewById<TextView>(R.id.desc).text.toString())
    }
}
