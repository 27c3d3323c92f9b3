/*
 * Tests the feed's four pager pages (Spotlight, Pulse, Triggers, Social) under Robolectric with a
 * stub backend. Each test's page call launches the main activity, finds FeedFragment inside the
 * nav host and moves the view pager to an index. It then takes that page's fragment straight from
 * the GroupFragmentAdapter's list. Assertions read the visible texts of rows. Tests then act on
 * row views and check the stored user, started activity intents or the nav controller's
 * destination.
 */
package com.elverel.app.ui.dashboard.feed

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.company.list.SpotlightAdapter
import app.ui.adapters.GroupFragmentAdapter
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.feed.news.NewsFragment
import com.elverel.app.ui.dashboard.feed.pulse.PulseFragment
import com.elverel.app.ui.dashboard.feed.social.SocialFragment
import com.elverel.app.ui.dashboard.feed.spotlight.SpotlightFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The feed's tabs for "ada", who follows Acme Cloud and Bolt Freight (not Cedar Solar). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class FeedTabsTest {
    @Before
    fun signIn() {
        // Setup only signs in; launching happens in page, so any stub data a test adds first is in
        // place before the activity loads.
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
    }

    @After
    fun tearDown() = StubBackend.stop()

    /** Opens the feed tab's page [index] (0 Spotlight, 1 Pulse, 2 Triggers, 3 Social) from the launcher. */
    private inline fun <reified T : Fragment> page(index: Int): T {
        val main = Launch.fromLauncher() as MainActivity
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val feed = idleUntil { host.childFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull() }
        // Guards the index mapping: page 2 must be titled Triggers before any index is trusted.
        assertEquals("Triggers", feed.binding.viewPager.adapter!!.getPageTitle(2))
        feed.binding.viewPager.currentItem = index
        // Idles the main looper so the page switch is processed before its fragment is returned.
        shadowOf(Looper.getMainLooper()).idle()
        // With T reified, the cast is checked, so an index that does not match T throws here.
        return (feed.binding.viewPager.adapter as GroupFragmentAdapter).fragmentList[index] as T
    }

    /**
     * Waits until the wanted text is among the list's visible texts and returns them all, so
     * callers can also check what is absent.
     */
    private fun texts(list: View, wanted: String) = idleUntil { Launch.visibleTexts(list).takeIf { wanted in it } }

    @Test
    fun triggersListTheNewsOfFollowedCompaniesAndFavouriteOne() {
        val news = page<NewsFragment>(2)
        val list = news.binding.rvNews
        val shown = texts(list, "Bolt Freight names new CEO")
        // News of a company the user does not follow must not appear.
        assertFalse("Cedar Solar opens Texas factory" in shown)
        // Picks the laid-out row that holds the headline, so the favourite tapped belongs to that
        // article.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bolt Freight names new CEO" in Launch.visibleTexts(it) }
        row.findViewById<View>(R.id.favorite).performClick()
        // The stored favourites, read as longs, must then contain 1003.
        idleUntil { StubBackend.storedUser("ada").getAsJsonArray("_favorites").map { it.asLong }.takeIf { 1003L in it } }
    }

    @Test
    fun socialListsThePostsOfFollowedCompaniesAndAFilterNarrowsThem() {
        val social = page<SocialFragment>(3)
        texts(social.binding.rvSocial, "Two new regions coming this year!")
        texts(social.binding.rvSocial, "Proud to lead Bolt Freight.")
        Launch.filterBy(social.requireActivity(), "Expansion") // back from the filter, the list shows the trigger's post alone
        idleUntil { Launch.visibleTexts(social.binding.rvSocial).takeIf { "Two new regions coming this year!" in it && "Proud to lead Bolt Freight." !in it } }
        Launch.pull(social.binding.refreshLayout) // reloads the filtered posts, and the spinner stops
        idleUntil { social.binding.refreshLayout.takeIf { !it.isRefreshing } }
        // Keeping only the two posts' texts and expecting one entry checks that the unmatched post
        // stayed hidden after the reload.
        assertEquals(listOf("Two new regions coming this year!"), Launch.visibleTexts(social.binding.rvSocial).filter { it == "Two new regions coming this year!" || it == "Proud to lead Bolt Freight." })
    }

    @Test
    fun spotlightShowsTopArticlesAndTheAccountsActivity() {
        val spotlight = page<SpotlightFragment>(0)
        val shown = texts(spotlight.binding.spotLightRecyclerView, "Acme Cloud hires 200 engineers")
        assertFalse("Cedar Solar opens Texas factory" in shown)
        assertEquals(0, Launch.row<RecyclerView.ViewHolder>(spotlight.binding.spotLightRecyclerView, 1).itemView.height) // the empty row after the widgets
        texts(spotlight.binding.spotLightRecyclerView, "Acme Cloud keynote 2024") // the account activity's video, as a news row
    }

    @Test
    fun spotlightsTopSocialCardsOpenTheirPostsAndATopCompanyOpensItsDashboard() {
        val spotlight = page<SpotlightFragment>(0)
        val widgets = spotlight.binding.spotLightRecyclerView
        // Finds, among the spotlight's row views, the first nested RecyclerView with the given id
        // that has children, waiting until one is laid out.
        val list = { id: Int -> idleUntil { (0 until widgets.childCount).map { widgets.getChildAt(it).findViewById<RecyclerView>(id) }.firstOrNull { it.childCount > 0 } } }
        val social = list(R.id.rvTopSocialArticles)
        val app = spotlight.requireActivity().application
        // Each card click should start an activity; nextStartedActivity is consumed per click, so
        // each data string belongs to one card.
        val opened = (0 until social.childCount).map {
            social.getChildAt(it).findViewById<View>(R.id.llMainItem).performClick() // ClickDispatcher 12
            shadowOf(app).nextStartedActivity.dataString
        }
        // Compared as a set, so the order of the cards does not matter.
        assertEquals(setOf("https://www.twitter.com/gracehopper/status/1", "https://www.linkedin.com/posts/maryj-1"), opened.toSet())
        list(R.id.spotlightTopCompanies).getChildAt(0).findViewById<View>(R.id.card).performClick() // app.listeners.ClickDispatcher 5
        shadowOf(Looper.getMainLooper()).idle()
        // The top company card must navigate to the company dashboard once the looper has run.
        assertEquals(R.id.companyDashboardFragment, (spotlight.requireActivity() as MainActivity).navController.currentDestination!!.id)
    }

    @Test
    fun pulseShowsTheFollowedCompaniesAndOpensOne() {
        val pulse = page<PulseFragment>(1)
        val rows = pulse.binding.pulseRecyclerView
        texts(rows, "Bolt Freight")
        assertEquals("Companies Pulse", pulse.binding.title.text.toString())
        pulse.binding.textView7.performClick() // the week: Acme Cloud's three articles since Mar 2
        // The count label for the chosen week must show three articles.
        texts(rows, " (3)")
        // Clicking the second row's name opens that company's dashboard; the back stack entry's
        // companyId of 2 identifies which company.
        rows.getChildAt(1).findViewById<View>(R.id.textView_1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (pulse.requireActivity() as MainActivity).navController
        assertEquals(R.id.companyDashboardFragment, nav.currentDestination!!.id)
        assertEquals("2", nav.currentBackStackEntry!!.arguments!!.getString("companyId"))
    }

    @Test
    fun spotlightTriggersAndSocialAskForTheNextPageAtTheirEnd() {
        StubBackend.addCopies("articles", "articleId", 1001, "title", 10) // Acme Cloud's news: 13 in Triggers
        StubBackend.addCopies("articles", "articleId", 2001, "tweetData.tweet", 10) // its posts: 12 in Social; 26 in Spotlight
        val spotlight = page<SpotlightFragment>(0)
        // the account activity sits in a nested list of the spotlight's one row: its adapter takes page 2
        val activity = spotlight.binding.spotLightRecyclerView.adapter as SpotlightAdapter
        // Scrolls the outer list until the adapter holds more than ten account activities.
        Launch.scrollUntil(spotlight.binding.spotLightRecyclerView) { activity.accountActivities.size.takeIf { it > 10 } }
        // The other pages are reached through the parent FeedFragment's adapter list, because
        // calling page again would relaunch the activity.
        val feed = spotlight.requireParentFragment() as FeedFragment
        val pages = (feed.binding.viewPager.adapter as GroupFragmentAdapter).fragmentList
        feed.binding.viewPager.currentItem = 2
        // Reaching the copy with suffix 11 means the Triggers list loaded beyond its first page;
        // Social is then checked the same way.
        Launch.scrollUntilShown((pages[2] as NewsFragment).binding.rvNews, "Acme Cloud raises \$50M to expand data centres 11")
        feed.binding.viewPager.currentItem = 3
        Launch.scrollUntilShown((pages[3] as SocialFragment).binding.rvSocial, "Two new regions coming this year! 11")
    }
}
