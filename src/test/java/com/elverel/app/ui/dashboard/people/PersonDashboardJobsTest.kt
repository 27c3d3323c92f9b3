/*
 * Opens the person dashboard for person 101 through the global navigation action and checks its
 * tabs against StubBackend's data. openPerson navigates and waits for the dashboard fragment, and
 * tabs reads the tab titles once any exist. page selects a tab by its title and waits for that
 * tab's fragment to get a view. Each test then looks for an expected text among the page's visible
 * texts, and the insights test also checks that unfollowing reaches the stored user.
 */
package com.elverel.app.ui.dashboard.people

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.news.PersonNewsFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CareerFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.PersonalDetailsFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.social.PersonSocialFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.video.PeopleVideosFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The person dashboard, opened by the global action the people lists, mentions and pushes use. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class PersonDashboardJobsTest {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * The dashboard is accepted only as the primary navigation fragment inside the nav host, so
     * the wait ends once navigation has settled on it.
     */
    private fun openPerson(id: String, name: String): PeopleDashboardFragment {
        main.navController.navigate(R.id.action_global_peopleDashboardFragment, bundleOf("personId" to id, "personName" to name, "personType" to "EXECUTIVE"))
        return idleUntil { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? PeopleDashboardFragment }
    }

    /**
     * Returns the titles in tab order; the wait holds until the tab layout has at least one tab.
     */
    private fun tabs(dashboard: PeopleDashboardFragment): List<String> = idleUntil {
        val tabs = dashboard.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.takeIf { it.isNotEmpty() }
    }

    private inline fun <reified F : Fragment> page(dashboard: PeopleDashboardFragment, title: String): F {
        // The title must be one of the tabs, because the pager moves to that title's index. For
        // example, "Career" is index 4 among the six tabs checked below.
        dashboard.binding.viewPager.currentItem = tabs(dashboard).indexOf(title)
        return idleUntil { dashboard.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun thePersonDashboardShowsTheNameAndATabForEachPartThePersonHas() {
        val dashboard = openPerson("101", "Grace Hopper")
        assertEquals("Grace Hopper", main.binding.toolbar.title.toString())
        // Grace Hopper has every part, so all six tabs appear, in this order.
        assertEquals(listOf("xiQ insights", "News", "Social", "Videos", "Career", "Personal"), tabs(dashboard))
    }

    /**
     * Matches by substring, so a visible text that merely contains the wanted text also counts.
     */
    private fun Fragment.shows(text: String) = idleUntil { Launch.visibleTexts(requireView()).takeIf { it.any { t -> text in t } } }

    @Test
    fun theNewsSocialAndVideosTabsListThePersonsArticles() {
        val dashboard = openPerson("101", "Grace Hopper")
        page<PersonNewsFragment>(dashboard, "News").shows("Acme Cloud raises \$50M to expand data centres")
        page<PersonSocialFragment>(dashboard, "Social").shows("Two new regions coming this year!")
        page<PeopleVideosFragment>(dashboard, "Videos").shows("Acme Cloud keynote 2024")
    }

    @Test
    fun thePersonalTabShowsThePersonsHighlights() {
        page<PersonalDetailsFragment>(openPerson("101", "Grace Hopper"), "Personal").shows("San Francisco, CA")
    }

    @Test
    fun theInsightsTabShowsTheArchetypeAndFollowReachesTheBackend() {
        val insights = page<PersonalityInsightFragment>(openPerson("101", "Grace Hopper"), "xiQ insights")
        insights.shows("Captain")
        val button = insights.binding.followButton
        // Ada already follows person 101, so the button starts as "Unfollow".
        assertEquals("Unfollow", button.text.toString())
        button.performClick()
        idleUntil { button.text.toString().takeIf { it == "Follow" } }
        // Once the label has flipped to "Follow", the stored user's "_people" array must no longer
        // hold 101.
        assertEquals(false, StubBackend.storedUser("ada")!!.getAsJsonArray("_people").any { it.asLong == 101L })
    }

    @Test
    fun theCareerTabShowsTheWorkHistory() {
        page<CareerFragment>(openPerson("101", "Grace Hopper"), "Career").shows("VP Engineering")
    }
}
