/*
 * Tests the search flow for "ada" against StubBackend: the toolbar search sheet, the results
 * screen with one section per kind of match, and the full list a section opens through its "show
 * more". Tests either go through the sheet or navigate straight to the results with a query
 * argument. StubBackend.addCopies fills the stub data past a section's preview size, so "show
 * more" appears and paging can be followed to its end.
 */
package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import android.view.Window
import android.view.inputmethod.EditorInfo
import start.Launch
import start.Launch.idleUntil
import start.Launch.visibleTexts
import stubs.StubBackend

/** The search sheet, the results of a query and one section's full list, for "ada" from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class SearchJobsTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        Launch.backend()
        // The tab index lives on the class, so it is set back to the first tab before the activity
        // starts.
        MainActivity.tabIndex = 0
        SearchBottomSheet.topicTags.clear() // static: a sheet opened by an earlier test left them filled
        SearchBottomSheet.searchResults.clear()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Looks in the nav host's child manager for the first fragment of the given type; the result
     * is null until one is added.
     */
    private fun <T> current(type: Class<T>): T? =
        (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /** Taps the section's "show more", which it offers above 6 executives (4 of the other kinds). */
    private fun showMore(results: SearchResultsFragment, section: Int) =
        Launch.tap(Launch.row<SearchResultsAdapter.SearchHolder>(results.binding.rvNews, section).binding.tvMore)

    @Test
    fun toolbarSearchOpensTheSheetWhoseQueryOpensTheResults() {
        // The search starts from the Industries tab, and the menu is used only once that
        // destination is current.
        main.binding.bottomNavigationView.selectedItemId = R.id.industries_nav_graph
        idleUntil { main.navController.currentDestination?.takeIf { it.id == R.id.industriesFragment } }
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_search))
        // The sheet counts as ready once it has loaded its topic tags, which then appear among its
        // texts.
        val sheet = idleUntil { current(SearchBottomSheet::class.java)?.takeIf { SearchBottomSheet.topicTags.isNotEmpty() } }
        assertTrue(idleUntil { visibleTexts(sheet.binding.root).takeIf { it.contains("cloud funding") } }.contains("solar expansion"))
        sheet.binding.etSearch.setText("   ") // an empty query is refused with a toast and searches nothing
        sheet.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Please write something in text field", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The refused query leaves navigation on the sheet.
        assertEquals(R.id.searchBottomSheet, main.navController.currentDestination?.id)
        sheet.binding.etSearch.setText("  solar ")
        sheet.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = idleUntil { current(SearchResultsFragment::class.java)?.takeIf { it.searchResults.isNotEmpty() } }
        // The query is trimmed: "  solar " becomes "solar", both as the results' current query and
        // as the newest recent search.
        assertEquals("solar", results.currentQuery)
        assertEquals("solar", SearchBottomSheet.searchResults.first())
        // Exactly one Companies section comes back, and it holds the single company Cedar Solar.
        assertEquals(listOf("Companies"), results.searchResults.map { it.type }.filter { it == "Companies" })
        assertEquals("Cedar Solar", results.searchResults.first { it.type == "Companies" }.companies.single().companyName)
    }

    @Test
    fun aQueryScopedToCompaniesShowsTheCompaniesSection() {
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_search))
        val sheet = idleUntil { current(SearchBottomSheet::class.java)?.takeIf { it.view != null } }
        // The "company:" prefix scopes the query, and the results show the one matching company.
        sheet.binding.etSearch.setText("company:acme")
        sheet.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = idleUntil { current(SearchResultsFragment::class.java)?.takeIf { it.searchResults.isNotEmpty() } }
        assertTrue(idleUntil { visibleTexts(results.binding.root).takeIf { it.contains("Companies (1)") } }.contains("Acme Cloud"))
    }

    @Test
    fun resultsShowTheSectionsThatMatchTheQuery() {
        // Navigating with a query argument skips the sheet and opens the results directly.
        main.navController.navigate(R.id.action_global_searchResultsFragment, bundleOf("query" to "acme"))
        val results = idleUntil { current(SearchResultsFragment::class.java)?.takeIf { it.searchResults.isNotEmpty() } }
        val texts = idleUntil { visibleTexts(results.binding.root).takeIf { it.contains("Executives (2)") } }
        // Sections come back in this order.
        assertEquals(listOf("Companies", "Executives", "News", "Buyer Groups"), results.searchResults.map { it.type })
        assertTrue(texts.containsAll(listOf("Companies (1)", "Acme Cloud", "Grace Hopper", "Alan Turing")))
    }

    @Test
    fun showMoreOpensTheWholeSectionWhichPagesToItsEnd() {
        StubBackend.addCopies("people", "personId", 101, "personName", 5) // 7 executives hold "acme"
        main.navController.navigate(R.id.action_global_searchResultsFragment, bundleOf("query" to "acme"))
        val results = idleUntil { current(SearchResultsFragment::class.java)?.takeIf { it.searchResults.isNotEmpty() } }
        val executives = results.searchResults.indexOfFirst { it.type == "Executives" }
        // With 7 executives, more than the 6 a section previews, the Executives section offers
        // "show more".
        showMore(results, executives)
        val detail = idleUntil { current(SearchResultsDetailFragment::class.java) }
        assertEquals("Executives", detail.resultType)
        val texts = idleUntil { visibleTexts(detail.binding.root).takeIf { it.contains("Grace Hopper") } }
        assertTrue(texts.contains("Alan Turing"))
        // at the list's end the paging listener asks for page 2: empty, the end
        Launch.scrollUntil(detail.binding.rvSearchResults) { detail.isLastPage.takeIf { it } }
        // Page 1 held all seven executives and page 2 came back empty, so the page number stops at
        // 2.
        assertEquals(2, detail.pageNumber)
        // The list is the two stored executives followed by the five copies, whose names carry the
        // suffixes 2 to 6.
        assertEquals(listOf("Grace Hopper", "Alan Turing") + (2..6).map { "Grace Hopper $it" }, detail.people.filter { it.personId != "nullHehe" }.map { it.personName })
    }

    @Test
    fun unfollowingAnExecutiveInTheSectionClearsTheRowAndTheServerList() {
        StubBackend.addCopies("people", "personId", 101, "personName", 5) // 7 executives hold "acme"
        main.navController.navigate(R.id.action_global_searchResultsFragment, bundleOf("query" to "acme"))
        val results = idleUntil { current(SearchResultsFragment::class.java)?.takeIf { it.searchResults.isNotEmpty() } }
        val executives = results.searchResults.indexOfFirst { it.type == "Executives" }
        showMore(results, executives)
        val detail = idleUntil { current(SearchResultsDetailFragment::class.java)?.takeIf { it.people.isNotEmpty() } }
        val alan = detail.people.indexOfFirst { it.personName == "Alan Turing" }
        // Alan's row is looked up by his position in the detail's data list.
        Launch.tap(Launch.row<people.PeopleAdapter.PeopleViewHolder>(detail.binding.rvSearchResults, alan).binding.btnUnFollow)
        // The row's data flips personAdded to false once the unfollow succeeds.
        idleUntil { detail.people[alan].takeIf { it.personAdded == false } }
        // Only Grace Hopper's id is left in the stored follow list.
        assertEquals(listOf("101"), StubBackend.storedUser("ada")!!.getAsJsonArray("_people").map { it.asString })
        // with the server gone an unfollow and a follow fail: the user is told why, and each row offers its button again
        StubBackend.stop()
        val grace = detail.people.indexOfFirst { it.personName == "Grace Hopper" }
        val copy = detail.people.indexOfFirst { it.personName == "Grace Hopper 2" }
        // Rows are fetched anew for each check, so the buttons read are those of the current view
        // holders.
        val row = { position: Int -> Launch.row<people.PeopleAdapter.PeopleViewHolder>(detail.binding.rvSearchResults, position).binding }
        Launch.tap(row(grace).btnUnFollow)
        Launch.tap(row(copy).btnFollow)
        // The failure shows up as a visible text in the window starting with "Failed to connect".
        idleUntil { visibleTexts(main.window.decorView).firstOrNull { it.startsWith("Failed to connect") } }
        // Both rows must again show the button that was tapped, so neither stays hidden after its
        // failed request.
        idleUntil { (row(grace).btnUnFollow.isShown && row(copy).btnFollow.isShown).takeIf { it } }
    }

    @Test
    fun theNewsSectionAsksForTheNextPageAtItsEnd() {
        StubBackend.addCopies("articles", "articleId", 1001, "title", 10) // more than a page of news holds "acme"
        main.navController.navigate(R.id.action_global_searchResultsFragment, bundleOf("query" to "acme"))
        val results = idleUntil { current(SearchResultsFragment::class.java)?.takeIf { it.searchResults.isNotEmpty() } }
        val news = results.searchResults.indexOfFirst { it.type == "News" }
        showMore(results, news)
        val detail = idleUntil { current(SearchResultsDetailFragment::class.java)?.takeIf { it.articles.isNotEmpty() } }
        // The stub copies are numbered from 2, so ten copies end with the title suffixed 11, the
        // last row the list can reach.
        Launch.scrollUntilShown(detail.binding.rvSearchResults, "Acme Cloud raises \$50M to expand data centres 11")
        idleUntil { detail.isLastPage.takeIf { it } }
        // Every article id appears once, so loading the next page adds no row twice.
        assertEquals(detail.articles.map { it.articleId }.distinct(), detail.articles.map { it.articleId })
    }
}
