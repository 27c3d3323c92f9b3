/*
 * Exercises the People tab against StubBackend. Each test signs "ada" in, launches from the
 * launcher and selects the People bottom-navigation item before looking up any page. Pages are
 * found by walking nested primary navigation fragments, and row names are read after forcing a
 * RecyclerView layout so that assertions see bound rows. The tests cover following from
 * Recommended, unfollowing checked rows behind a confirmation dialog, opening a followed person,
 * and a follow change made on a search section reaching the People I Follow header.
 */
package com.elverel.app.ui.dashboard.people

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elverel.app.R
import com.elverel.app.ui.dashboard.search.SearchResultsFragment
import com.elverel.app.ui.dashboard.search.SearchResultsAdapter
import com.elverel.app.ui.dashboard.search.SearchResultsDetailFragment
import androidx.core.os.bundleOf
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment
import com.elverel.app.ui.dashboard.people.recommended.RecommendedPeopleFragment
import com.elverel.app.xiQHiltApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The People tab, reached from the launcher with the stored user "ada": followed people (unfollowing, opening a person) and recommended people. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class PeopleTabJobsTest {
    private lateinit var main: MainActivity

    @Before
    @Suppress("UNCHECKED_CAST")
    fun openPeopleTab() = runBlocking {
        Launch.backend()
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.people_nav_graph
        // Runs the main looper's queued work so the tab switch takes effect before a test looks up
        // its pages.
        idle()
    }

    @After
    fun tearDown() = StubBackend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Goes from the activity's primary navigation fragment to that fragment's own primary
     * navigation fragment. It then takes the first child of type F that has a created view.
     * idleUntil keeps running the block until it yields a non-null fragment.
     */
    private inline fun <reified F : Fragment> page(): F = idleUntil {
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null }
    }

    private fun names(list: androidx.recyclerview.widget.RecyclerView): List<String> {
        // Measuring and laying out by hand makes the RecyclerView create its child rows. With a
        // 1080 by 4000 pixel layout, only the rows that fit in that area are read, each through
        // its tvPersonName text.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPersonName).text.toString() }
    }

    @Test
    fun followingARecommendedPersonMovesThemToPeopleIFollow() {
        val people = page<PeoplesFragment>()
        // The followed list is captured first so that the later wait can tell when a new person
        // has been added to it.
        val before = idleUntil { names(people.binding.rvPeople).takeIf { it.isNotEmpty() } }
        (people.parentFragment as PeopleFragment).binding.viewPager.currentItem = 2
        val recommended = page<RecommendedPeopleFragment>()
        val list = recommended.binding.rvPeople
        val name = idleUntil { names(list).firstOrNull() }
        // Row 0 is the person whose name was captured just above, so following it should move that
        // name from one list to the other.
        list.getChildAt(0).findViewById<android.view.View>(R.id.btnFollow).performClick()
        idleUntil { names(list).takeIf { name !in it } }
        // Waits until the followed list is longer than before; the newly followed person is
        // expected at its top.
        val after = idleUntil { names(people.binding.rvPeople).takeIf { it.size > before.size } }
        assertEquals(name, after.first())
    }

    @Test
    fun unfollowingCheckedPeopleAfterConfirmingTakesThemOffTheList() {
        val people = page<PeoplesFragment>()
        val before = idleUntil { names(people.binding.rvPeople).takeIf { it.isNotEmpty() } }
        // The first edit tap puts the list into selection mode so row checkboxes can be ticked.
        // The second tap, made with a row ticked, asks for confirmation in an AlertDialog.
        shadowOf(main).clickMenuItem(R.id.action_edit)
        idle()
        val row = people.binding.rvPeople.getChildAt(0)
        row.findViewById<android.widget.CheckBox>(R.id.cbSelect).isChecked = true
        shadowOf(main).clickMenuItem(R.id.action_edit)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val after = idleUntil { names(people.binding.rvPeople).takeIf { it.size < before.size } }
        assertFalse(before[0] in after)
        // The header count drops by exactly one; for example, "People I Follow (2)" becomes
        // "People I Follow (1)".
        assertEquals("People I Follow (${before.size - 1})", people.binding.peopleIFollow.text.toString())
        // After the removal, the remaining row's unfollow button must still be usable and not left
        // disabled by the edit mode.
        assertTrue(people.binding.rvPeople.getChildAt(0).findViewById<android.view.View>(R.id.btnUnFollow).isEnabled)
        val filter = Launch.openFilter(main) // the trigger filters
        // The wait ends once "Hiring" is among the filter sheet's drawn items.
        idleUntil { Launch.visibleTexts(filter.binding.rvFilters).takeIf { "Hiring" in it } }
    }

    @Test
    fun tappingAFollowedPersonOpensTheirDashboard() {
        val people = page<PeoplesFragment>()
        val name = idleUntil { names(people.binding.rvPeople).firstOrNull() }
        people.binding.rvPeople.getChildAt(0).findViewById<android.view.View>(R.id.itemLayout).performClick()
        idle()
        // The People page's navigation controller has the person dashboard on top, carrying the
        // tapped row's name as its personName argument.
        val entry = androidx.navigation.fragment.NavHostFragment.findNavController(people).currentBackStackEntry!!
        assertEquals(R.id.peopleDashboardFragment, entry.destination.id)
        assertEquals(name, entry.arguments!!.getString("personName"))
        main.onBackPressed() // the grid comes back with its rows
        // The page is looked up afresh after going back instead of reusing the earlier reference.
        // Its first row must again be the same person.
        assertEquals(name, idleUntil { names(page<PeoplesFragment>().binding.rvPeople).firstOrNull() })
    }

    @Test
    fun unfollowingAndFollowingInASearchSectionUpdatesPeopleIFollow() {
        val people = page<PeoplesFragment>()
        // Ada starts with two followed people.
        idleUntil { people.binding.peopleIFollow.text.toString().takeIf { it == "People I Follow (2)" } }
        StubBackend.addCopies("people", "personId", 101, "personName", 5) // 7 executives hold "acme": the section offers "show more"
        main.navController.navigate(R.id.action_global_searchResultsFragment, bundleOf("query" to "acme"))
        val host = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // Search results are read from the nav host's own child manager and are accepted only once
        // the result sections are filled.
        val results = idleUntil { host.fragments.filterIsInstance<SearchResultsFragment>().firstOrNull()?.takeIf { it.searchResults.isNotEmpty() } }
        val executives = results.searchResults.indexOfFirst { it.type == "Executives" }
        Launch.tap(Launch.row<SearchResultsAdapter.SearchHolder>(results.binding.rvNews, executives).binding.tvMore)
        val detail = idleUntil { host.fragments.filterIsInstance<SearchResultsDetailFragment>().firstOrNull()?.takeIf { it.people.isNotEmpty() } }
        // This is a lambda so that each use finds Alan Turing's current row, instead of holding a
        // view holder from before a tap.
        val alan = { Launch.row<people.PeopleAdapter.PeopleViewHolder>(detail.binding.rvSearchResults, detail.people.indexOfFirst { it.personName == "Alan Turing" }).binding }
        Launch.tap(alan().btnUnFollow)
        // The header on the People page, still held from before the navigation, drops to one after
        // the unfollow in the search section. It returns to two after following again.
        idleUntil { people.binding.peopleIFollow.text.toString().takeIf { it == "People I Follow (1)" } }
        Launch.tap(idleUntil { alan().btnFollow.takeIf { it.isShown } })
        idleUntil { people.binding.peopleIFollow.text.toString().takeIf { it == "People I Follow (2)" } }
    }
}
