/*
 * Opens an industry's news-and-social pager and checks what each page lists. open() signs in,
 * launches the main activity, switches to the Industries graph and navigates to the pager
 * destination with the industry's id and name. It then waits for the pager and checks its two page
 * titles. One test checks that each page shows only that industry's items and that the social page
 * filters by a trigger. The other adds copies to the stub backend so that both lists must load
 * beyond their first results as they are scrolled.
 */
package com.elverel.app.ui.dashboard.industries

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustryNewsFragment
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustrySocialFragment
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.NewsSocialFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** An industry's news and social pages, opened from the Industries tab as a followed industry's row opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class IndustryNewsSocialTest {
    /**
     * The backend is started before each test and stopped after it.
     */
    @Before
    fun start() = Launch.backend()

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Waits until the texts visible under the list include the wanted one, then returns all of
     * them so that absent texts can also be checked.
     */
    private fun texts(list: View, wanted: String) = idleUntil { Launch.visibleTexts(list).takeIf { wanted in it } }

    @Test
    fun anIndustrysNewsAndSocialPagesListOnlyThatIndustrysArticles() {
        val page = open()
        val news = idleUntil { page.childFragmentManager.fragments.filterIsInstance<IndustryNewsFragment>().firstOrNull() }
        val shown = texts(news.binding.rvNews, "Software spending rises in 2024")
        assertFalse("Bolt Freight names new CEO" in shown)

        // Page index 1 is Social. Its fragment is looked up only after the switch.
        page.binding.viewPager.currentItem = 1
        val social = idleUntil { page.childFragmentManager.fragments.filterIsInstance<IndustrySocialFragment>().firstOrNull() }
        val posts = texts(social.binding.rvSocial, "Two new regions coming this year!")
        assertFalse("Proud to lead Bolt Freight." in posts)
        Launch.filterBy(social.requireActivity(), "Expansion") // the post's trigger
        // After filtering, the title list must be exactly this one post's.
        idleUntil { social.articles.map { it.title }.takeIf { it == listOf("Grace Hopper on Twitter") } }
    }

    @Test
    fun bothPagesAskForTheNextPageAtTheirEnd() {
        // Ten copies are added to each seed article. The lists are then scrolled until a text
        // ending in 11 appears, which they must load further results to show.
        StubBackend.addCopies("articles", "articleId", 1001, "title", 10) // the industry's news: 13
        StubBackend.addCopies("articles", "articleId", 2001, "tweetData.tweet", 10) // its posts: 11
        val page = open()
        val news = idleUntil { page.childFragmentManager.fragments.filterIsInstance<IndustryNewsFragment>().firstOrNull() }
        Launch.scrollUntilShown(news.binding.rvNews, "Acme Cloud raises \$50M to expand data centres 11")
        page.binding.viewPager.currentItem = 1
        val social = idleUntil { page.childFragmentManager.fragments.filterIsInstance<IndustrySocialFragment>().firstOrNull() }
        Launch.scrollUntilShown(social.binding.rvSocial, "Two new regions coming this year! 11")
    }

    private fun open(): NewsSocialFragment {
        Launch.signIn("ada", "Secret#123")
        val main = Launch.fromLauncher() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.industries_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        // The industry id is passed as a string, together with the industry's name.
        main.navController.navigate(R.id.action_global_newsSocialFragment, bundleOf("industryId" to "1", "industryName" to "Software"))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val page = idleUntil { host.childFragmentManager.fragments.filterIsInstance<NewsSocialFragment>().firstOrNull() }
        // Both pager titles are checked before the page is handed back.
        assertEquals(listOf("News", "Social"), (0..1).map { page.binding.viewPager.adapter!!.getPageTitle(it).toString() })
        return page
    }
}
