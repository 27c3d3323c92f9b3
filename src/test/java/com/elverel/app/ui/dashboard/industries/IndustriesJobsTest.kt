/*
 * Exercises the Industries tab for a stored user, both through the UI and through the industries
 * view model. Before each test the backend is started through Launch and a component is built. A
 * remote repo is taken from a ViewModelComponent over it, and the login reply's user is inserted
 * into the application's user DAO. The UI tests launch the main activity and switch its bottom
 * navigation to the Industries graph, then drive the My Industries and Recommended pages. The last
 * test calls the view model directly to page and filter an industry's news and read its social
 * posts.
 */
package com.elverel.app.ui.dashboard.industries

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MenuItem
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.db.migration.Resource
import app.di.AppComponent
import app.di.ViewModelComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.industries.myIndusturies.MyIndustriesFragment
import com.elverel.app.ui.dashboard.industries.recommended.RecommendedFragment
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Response
import android.view.View
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The Industries tab of the main screen for a stored user ("ada", who follows Software). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class IndustriesJobsTest {
    /**
     * Built in storeUser; the view-model test reuses it to make its own ViewModelComponent.
     */
    private lateinit var component: AppComponent

    /**
     * Runs before every test, so each one starts with the user already stored. The unchecked cast
     * is on the login flow.
     */
    @Before
    @Suppress("UNCHECKED_CAST")
    fun storeUser() = runBlocking {
        Launch.backend()
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        component = AppComponent(ApplicationContextModule(app), null)
        // The remote repo comes from a ViewModelComponent built over this component, with the
        // three remaining arguments left null.
        val repo = ViewModelComponent.getRemoteRepo(ViewModelComponent(component, null, null, null))
        val user = (repo.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        // The !! calls assert that a body and a user are present. The insert goes through the
        // application's userDao on the IO dispatcher.
        withContext(Dispatchers.IO) { app.userDao.insert(user.body()!!.response!!) }
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Launches the main activity, selects the Industries graph, and idles the main looper so the
     * navigation runs. It then returns the first child of the primary NavHostFragment, cast to
     * IndustriesFragment.
     */
    private fun industriesTab(): IndustriesFragment {
        val main = Launch.fromLauncher() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.industries_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.fragments.first() as IndustriesFragment
    }

    /**
     * Industry names in the adapter's list order.
     */
    private fun names(adapter: app.industry.IndustryAdapter) = adapter.industries.map { it.name }

    /**
     * A Robolectric menu item that carries only the given id.
     */
    private fun item(id: Int): MenuItem = RoboMenuItem(id)

    @Test
    fun myIndustriesListsTheFollowedOnesAndRemovesTheSelectedAfterTheDialog() {
        val tab = industriesTab()
        val pager = tab.binding.viewPager
        // The pager must offer exactly these two page titles, in this order.
        assertEquals(listOf("My Industries", "Recommended"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        // Waits for the My Industries fragment to exist, then for its header to report one
        // followed industry.
        val mine = idleUntil { tab.childFragmentManager.fragments.filterIsInstance<MyIndustriesFragment>().firstOrNull() }
        idleUntil { mine.binding.myAccounts.text.toString().takeIf { it == "Industries I follow (1)" } }
        assertEquals(listOf("Software"), names(mine.industryAdapter))

        // The test presses edit, marks the only row as selected, and presses edit again. Only
        // after the second press is a confirmation dialog expected.
        mine.onOptionsItemSelected(item(R.id.action_edit))
        mine.industryAdapter.industries[0].isSelected = true
        mine.onOptionsItemSelected(item(R.id.action_edit))
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to delete industries?", shadowOf(dialog).message.toString())
        // Confirming must drop the header count to zero and empty the adapter's list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { mine.binding.myAccounts.text.toString().takeIf { it == "Industries I follow (0)" } }
        assertTrue(mine.industryAdapter.industries.isEmpty())
    }

    @Test
    fun followingARecommendedIndustryTakesItOffTheRecommendedList() {
        val tab = industriesTab()
        // Page index 1 is Recommended.
        tab.binding.viewPager.currentItem = 1
        val recommended = idleUntil { tab.childFragmentManager.fragments.filterIsInstance<RecommendedFragment>().firstOrNull() }
        // The recommended list is expected to start with these three industries, in this order.
        idleUntil { recommended.industryAdapter.takeIf { names(it) == listOf("Logistics", "Renewable Energy", "Retail") } }
        // Following the first row must remove it and leave the other two in their order.
        Launch.tap(Launch.row<app.industry.IndustryAdapter.IndustryViewHolder>(recommended.binding.rvMyIndustory, 0).binding.followButton as View)
        idleUntil { recommended.industryAdapter.takeIf { names(it) == listOf("Renewable Energy", "Retail") } }
        // The first laid-out row must show the new first name, so the drawn views are checked as
        // well as the adapter's list.
        val row = idleUntil { recommended.binding.rvMyIndustory.getChildAt(0) }
        assertEquals("Renewable Energy", row.findViewById<TextView>(R.id.tvIndustry).text.toString())
        // the followed Industry, posted on the bus, tops My Industries
        val mine = tab.childFragmentManager.fragments.filterIsInstance<MyIndustriesFragment>().first()
        assertEquals("Logistics", names(mine.industryAdapter).first())
    }

    @Test
    fun anIndustrysNewsPagesAndFiltersAndItsSocialPosts() = runBlocking {
        // The view model is taken from a fresh ViewModelComponent, with no activity involved.
        val model = ViewModelComponent(component, null, null, null).industriesViewModelProvider.get()
        // Sends the base query for industry 1 plus any extra pairs. It then waits up to twenty
        // seconds for the first non-Loading state on newsFlow; any state other than Success fails
        // the cast. The returned article ids are converted to Longs.
        suspend fun news(vararg extra: Pair<String, String>): List<Long?> {
            model.getIndustryNewsData(hashMapOf("industryId" to "1", "username" to "ada", "appName" to "Nimbus", *extra))
            val reply = withTimeout(20_000) { (model.newsFlow.first { it !is Resource.Loading } as Resource.Success).data }
            return reply.response!!.news!!.map { it.articleId?.toLong() }
        }
        // Page 1 gives three articles in this order. Filter 2 narrows page 1 to a single article,
        // and page 2 comes back empty.
        assertEquals(listOf(1005L, 1002L, 1001L), news("page" to "1"))
        assertEquals(listOf(1002L), news("page" to "1", "filters" to "2"))
        assertEquals(emptyList<Long>(), news("page" to "2"))
        // Social posts use the same query without filters and are read from socialNewsFlow the
        // same way.
        model.getIndustrySocialData(hashMapOf("page" to "1", "industryId" to "1", "username" to "ada", "appName" to "Nimbus"))
        val social = withTimeout(20_000) { (model.socialNewsFlow.first { it !is Resource.Loading } as Resource.Success).data }
        assertEquals(listOf(2001L), social.response!!.social!!.map { it.articleId?.toLong() })
    }
}
