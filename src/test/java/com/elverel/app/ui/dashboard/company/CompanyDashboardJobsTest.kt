/*
 * Drives the company dashboard under Robolectric against a stub backend. Each test signs in,
 * launches the main activity and navigates to the dashboard for a company id and name. It then
 * switches the view pager to a tab by its visible title and waits for that tab's fragment and
 * adapter to fill before checking rows, texts and what the stub backend stored. openCompany, tabs
 * and page chain together so a test names a tab by title rather than index, and idleUntil waits
 * out the asynchronous loads. Several tests stop the backend partway through to check how a failed
 * follow shows in the UI.
 */
package com.elverel.app.ui.dashboard.company

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import com.elverel.app.ui.dashboard.company.companyDetails.social.CompanySocialFragment
import com.elverel.app.ui.dashboard.company.companyDetails.staff.CompanyStaffFragment
import com.elverel.app.ui.dashboard.company.companyDetails.staff.NotableStaffDetailFragment
import app.competitors.CompetitorAdapter
import android.view.View
import people.PeopleAdapter
import com.elverel.app.ui.dashboard.company.companyDetails.competitors.CompanyCompetitorsFragment
import app.ui.company3.RecommendedCompanyAdapter
import com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment
import app.news.list.NewsAdapter
import com.elverel.app.ui.dashboard.company.companyDetails.swot.SWOTAnalysisFragment
import com.elverel.app.ui.dashboard.company.companyDetails.video.CompanyVideoFragment
import app.ui.adapters.VideoArticleAdapter
import com.elverel.app.ui.dashboard.company.companyDetails.financials.SecFillingFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CompanyFinancialsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.details.CompanyDetailsFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The company dashboard, opened by the global action the company lists, articles and searches use. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class CompanyDashboardJobsTest {
    /**
     * Set by openMain before every test; every helper reaches the nav controller, toolbar and
     * fragment managers through it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        // The stub backend must be up before sign-in and launch, since both reach it; tearDown
        // stops it after each test.
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Navigates with the global action, passing the id and name as the companyId and companyName
     * arguments. It then waits until the nav host's primary child is a CompanyDashboardFragment.
     * The outer primaryNavigationFragment is the nav host, and its own primary child is the
     * current destination. The as? cast gives null while another destination is still showing, so
     * the wait goes on.
     */
    private fun openCompany(id: String, name: String): CompanyDashboardFragment {
        main.navController.navigate(R.id.action_global_companyDashboardFragment, bundleOf("companyId" to id, "companyName" to name))
        return idleUntil { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? CompanyDashboardFragment }
    }

    /**
     * Reads every tab's label in order; takeIf turns an empty list into null, so the wait lasts
     * until the tab layout has been populated.
     */
    private fun tabs(dashboard: CompanyDashboardFragment): List<String> = idleUntil {
        val tabs = dashboard.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.takeIf { it.isNotEmpty() }
    }

    /**
     * Selects the tab with the given title by setting the pager's current item to that title's
     * index in tabs, so the title must be one of the tab labels. It then waits for the first child
     * fragment of type F that already has a view.
     */
    private inline fun <reified F : Fragment> page(dashboard: CompanyDashboardFragment, title: String): F {
        dashboard.binding.viewPager.currentItem = tabs(dashboard).indexOf(title)
        // Filtering by type rather than position finds the page among any other pages held in the
        // child fragment manager; requiring a view skips a fragment that has been created but not
        // yet laid out.
        return idleUntil { dashboard.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun theDashboardShowsTheCompanyTabsAndRecordsTheView() {
        // Opening company 1 should set the toolbar title from the passed name and show nine tabs
        // in this fixed order.
        val dashboard = openCompany("1", "Acme Cloud")
        assertEquals("Acme Cloud", main.binding.toolbar.title.toString())
        assertEquals(listOf("Highlights", "S.W.O.T", "Triggers", "Social", "Videos", "Staff", "Financials", "Details", "Competitors"), tabs(dashboard))
        // The wait picks the first analytics event tagged with company id 1, and the test then
        // checks that the same event carries the name.
        val view = idleUntil { StubBackend.analyticsEvents().firstOrNull { it["company_id"] == "1" } }
        assertEquals("Acme Cloud", view["company_name"])
    }

    @Test
    fun theTriggersTabListsTheCompanysNewsNewestFirst() {
        val news = page<CompanyNewsFragment>(openCompany("1", "Acme Cloud"), "Triggers")
        // Waits until the adapter is a NewsAdapter with at least one item; the expected order puts
        // the hiring article before the fundraising one.
        val adapter = idleUntil { (news.binding.rvNews.adapter as? NewsAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("Acme Cloud hires 200 engineers", "Acme Cloud raises \$50M to expand data centres"), adapter.articles.map { it.title })
    }

    @Test
    fun theSocialTabListsTheCompanysPosts() {
        val social = page<CompanySocialFragment>(openCompany("1", "Acme Cloud"), "Social")
        // The social fragment exposes its article list directly; the wait ends at the first
        // non-empty list of titles.
        val shown = idleUntil { social.articles.map { it.title }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Grace Hopper on Twitter"), shown)
        assertTrue(Launch.visibleTexts(social.binding.root).contains("Two new regions coming this year!"))
        // Filtering by the trigger this post belongs to must leave the list unchanged, so the next
        // wait is for equality with the earlier titles.
        Launch.filterBy(main, "Expansion") // the post's trigger
        idleUntil { social.articles.map { it.title }.takeIf { it == shown } }
    }

    @Test
    fun theStaffTabListsExecutivesAndNotableStaffAndUnfollowsAPerson() {
        val staff = page<CompanyStaffFragment>(openCompany("1", "Acme Cloud"), "Staff")
        val executives = idleUntil { (staff.binding.rvCompanyExecutives.adapter as? PeopleAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("Grace Hopper", "Alan Turing"), executives.people.map { it.personName })
        // The count label carries a leading space and parentheses, here matching the two
        // executives.
        assertEquals(" (2)", staff.binding.count.text.toString())
        // Unfollows the second executive. The stored user's people list must then lose id 102,
        // which the wait checks on the stub backend's stored record.
        Launch.tap(Launch.row<PeopleAdapter.PeopleViewHolder>(staff.binding.rvCompanyExecutives, 1).binding.btnUnFollow)
        idleUntil { StubBackend.storedUser("ada")!!.getAsJsonArray("_people").map { it.asString }.takeIf { "102" !in it } }
        // with the server gone a follow fails: the user is told why, and the row offers its button again
        StubBackend.stop()
        // A lambda, so each call fetches the current view holder of row 1 rather than keeping one
        // that may since have been rebound.
        val row = { Launch.row<PeopleAdapter.PeopleViewHolder>(staff.binding.rvCompanyExecutives, 1).binding }
        // After the unfollow, the row shows its follow button; waiting for it makes sure the UI
        // updated before the failing tap.
        idleUntil { row().btnFollow.takeIf { it.isShown } }
        Launch.tap(row().btnFollow)
        idleUntil { Launch.visibleTexts(main.window.decorView).firstOrNull { it.startsWith("Failed to connect") } }
        // Once the failure message is up, the follow button must be shown again.
        idleUntil { row().btnFollow.takeIf { it.isShown } }
    }

    @Test
    fun seeAllListsTheNotableStaffAndFollowsAPerson() {
        // Tapping the staff tab's more link for company 2 makes NotableStaffDetailFragment the new
        // primary destination.
        page<CompanyStaffFragment>(openCompany("2", "Bolt Freight"), "Staff").binding.tvMore.performClick()
        val detail = idleUntil { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? NotableStaffDetailFragment }
        // Notable staff are listed through CompetitorAdapter, whose companies list holds person
        // entries here. The hard cast makes a different adapter throw instead of giving null.
        val adapter = idleUntil { (detail.binding.rvNotableStaff.adapter as CompetitorAdapter).takeIf { it.itemCount > 0 } }
        assertEquals(listOf("Mary Jackson", "Katherine Johnson"), adapter.companies.map { it.personName })
        assertTrue(Launch.visibleTexts(detail.binding.root).containsAll(listOf("Notable Staff (2)", "Mary Jackson")))
        Launch.tap(Launch.row<CompetitorAdapter.CompetitorViewHolder>(detail.binding.rvNotableStaff, 0).binding.button as View)
        // Tapping the first row's button should add person id 103 to the stored user's people
        // list.
        idleUntil { StubBackend.storedUser("ada")!!.getAsJsonArray("_people").map { it.asString }.takeIf { "103" in it } }
        StubBackend.stop() // a follow that fails is shown too
        // With the backend stopped, tapping the second row's button must put up a message starting
        // with the connection-failure text anywhere in the window.
        Launch.tap(Launch.row<CompetitorAdapter.CompetitorViewHolder>(detail.binding.rvNotableStaff, 1).binding.button as View)
        idleUntil { Launch.visibleTexts(main.window.decorView).firstOrNull { it.startsWith("Failed to connect") } }
    }

    @Test
    fun theCompetitorsTabListsRivalsAndFollowsOne() {
        val competitors = page<CompanyCompetitorsFragment>(openCompany("1", "Acme Cloud"), "Competitors")
        val adapter = idleUntil { (competitors.binding.rvTopExeCompany.adapter as? RecommendedCompanyAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("Bolt Freight", "Acorn Data"), adapter.companies.map { it.companyName })
        // The list is drawn before a row is fetched. Following the second competitor should then
        // put company id 5 into the stored followed companies.
        Launch.draw(competitors.binding.rvTopExeCompany)
        Launch.tap(Launch.row<RecommendedCompanyAdapter.CompanyViewHolder>(competitors.binding.rvTopExeCompany, 1).binding.btnFollow)
        idleUntil { StubBackend.storedUser("ada")!!.getAsJsonArray("_companies").map { it.asString }.takeIf { "5" in it } }
    }

    @Test
    fun theSwotTabShowsTheFourQuadrantsAndThePainPoints() {
        val swot = page<SWOTAnalysisFragment>(openCompany("1", "Acme Cloud"), "S.W.O.T")
        val texts = Launch.visibleTexts(swot.binding.root)
        // Only visible texts are checked, so all four quadrant headings, the pain-points heading
        // and a pain-point label with its trailing colon and space must be on screen at once.
        assertTrue(texts.containsAll(listOf("Strengths", "Weaknesses", "Opportunities", "Threats", "Pain Points", "Cost control: ")))
    }

    @Test
    fun theVideosTabListsTheCompanysVideos() {
        val videos = page<CompanyVideoFragment>(openCompany("1", "Acme Cloud"), "Videos")
        // Waits for a VideoArticleAdapter with items, then checks the single video both in the
        // adapter's data and as visible text.
        val adapter = idleUntil { (videos.binding.rvNews.adapter as? VideoArticleAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("Acme Cloud keynote 2024"), adapter.articles.map { it.title })
        assertTrue(Launch.visibleTexts(videos.binding.root).contains("Acme Cloud keynote 2024"))
    }

    @Test
    fun theFinancialsTabsSecFilingsOptionListsTheCompanysFilings() {
        // page's type parameter is inferred from option's CompanyFinancialsFragment parameter;
        // clicking the SEC Filings option navigates to SecFillingFragment.
        option(page(openCompany("1", "Acme Cloud"), "Financials"), "SEC Filings").performClick()
        val filings = idleUntil { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? SecFillingFragment }
        // Waits for any adapter with rows before reading texts, since the filings arrive
        // asynchronously; both a filing type line and a filing link must show.
        idleUntil { filings.binding.recyclerView.adapter?.takeIf { it.itemCount > 0 } }
        assertTrue(Launch.visibleTexts(filings.binding.root).containsAll(listOf("Type: 10-K | Feb 2024", "https://sec.example/acmc/10-q-2024-1")))
    }

    @Test
    fun theFinancialsTabShowsThePublicCompanysSharePriceAndChart() {
        val dashboard = openCompany("1", "Acme Cloud")
        val financials = page<CompanyFinancialsFragment>(dashboard, "Financials")
        assertTrue(Launch.visibleTexts(financials.binding.root).containsAll(listOf("Share price", "142.10")))
        // The chart's y values must match the five stored prices in order, the last, 142.1, being
        // the price shown as 142.10.
        assertEquals(listOf(138.2f, 139.9f, 141.0f, 140.4f, 142.1f), financials.binding.lineChart.data.dataSet.entries.map { it.y })
        // "Latest Earnings" posts ScrollViewPager("LatestEarning"), on which the dashboard turns to its Triggers tab
        option(financials, "Latest Earnings").performClick()
        // The dashboard reacts asynchronously, so the wait compares the pager's current item with
        // the index of the Triggers tab, looked up again through tabs.
        idleUntil { dashboard.binding.viewPager.currentItem.takeIf { it == tabs(dashboard).indexOf("Triggers") } }
    }

    /**
     * Finds the laid-out row of the earnings options list whose visible texts include the title;
     * only current children are searched, so an option scrolled off screen is not found.
     */
    private fun option(financials: CompanyFinancialsFragment, title: String) = financials.binding.rvEarningOptions.let { options ->
        idleUntil { (0 until options.childCount).map { options.getChildAt(it) }.firstOrNull { title in Launch.visibleTexts(it) } } }

    @Test
    fun theDetailsTabShowsTheCompanysFactsAndCeo() {
        val details = page<CompanyDetailsFragment>(openCompany("1", "Acme Cloud"), "Details")
        val texts = Launch.visibleTexts(details.binding.root)
        // The founding year, the description and the CEO name must all come from the company 1
        // fixture.
        assertTrue(texts.containsAll(listOf("2009", "Cloud infrastructure for mid-size businesses.")))
        assertEquals("Grace Hopper", details.binding.tvPersonName.text.toString())
    }

    @Test
    fun myAccountsAndTheVideosTabAskForTheNextPageAtTheirEnd() {
        // Ten copies of company 1 are added to the stored user's followed companies; the count in
        // the comment includes the two already followed.
        StubBackend.addTo("users", "_username", "ada", "_companies", StubBackend.addCopies("companies", "companyId", 1, "companyName", 10)) // 12 followed
        StubBackend.addCopies("articles", "articleId", 3001, "title", 10) // Acme Cloud's videos: 11
        // Selecting the company graph creates MyAccountsFragment, which the next wait looks for
        // among all fragments.
        main.binding.bottomNavigationView.selectedItemId = R.id.company_nav_graph
        val accounts = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<MyAccountsFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Reaching the row with suffix 11 means the accounts list loaded past its first page.
        Launch.scrollUntilShown(accounts.binding.rvCompany, "Acme Cloud 11")
        val videos = page<CompanyVideoFragment>(openCompany("1", "Acme Cloud"), "Videos")
        // The same check for the videos tab, run after the accounts list in the same test.
        Launch.scrollUntilShown(videos.binding.rvNews, "Acme Cloud keynote 2024 11")
    }

}
