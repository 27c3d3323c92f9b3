/*
 * Exercises the onboarding screen that a signed-in user who has not onboarded reaches from the
 * launcher, hosted in CustomActivity. Each test opens the screen through open(), which waits until
 * the recommended companies have loaded, then uses search() to type a query and press the
 * keyboard's search action. The tests follow and unfollow companies from recommended rows and the
 * followed carousel, page people results, and save, checking the fragment's lists, StubBackend's
 * stored user and the local user table. Waits use idleUntil so the main looper runs while each
 * result arrives.
 */
package com.elverel.app.ui.onboarding

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.CustomActivity
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The splash opens the onboarding host for a stored user who has not onboarded ("ben" in the seed). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class OnboardingTest {
    private lateinit var app: xiQHiltApplication

    @Before
    @Suppress("UNCHECKED_CAST")
    fun storeUser() = runBlocking {
        System.setProperty("elverel.api.url", StubBackend.start())
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        Launch.signIn("ben", "Secret#456")
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Follows the launcher to CustomActivity, waits for the onboarding fragment to become the
     * host's primary fragment, then waits for the recommended companies title so each test begins
     * after the recommendations have loaded.
     */
    private fun open(): Pair<CustomActivity, XIQOnboardingFragment> {
        val activity = Launch.fromLauncher() as CustomActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = idleUntil { host.childFragmentManager.primaryNavigationFragment as? XIQOnboardingFragment }
        idleUntil { fragment.binding.recommendedCompaniesTitle.text.takeIf { it.startsWith("Recommended Companies") } }
        return activity to fragment
    }

    /**
     * Sets the text and then fires the search editor action, as the keyboard's search key would;
     * setting the text alone starts no search.
     */
    private fun search(fragment: XIQOnboardingFragment, query: String) {
        fragment.binding.searchEditText.setText(query)
        fragment.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun followCompaniesAndPeopleThenSave() = runBlocking {
        val (activity, fragment) = open()
        // The seeded recommendations hold five companies, and the title shows that count.
        assertEquals("Recommended Companies (5)", fragment.binding.recommendedCompaniesTitle.text.toString())

        // A people search through the search box, then Back clears the box and the recommendations return.
        search(fragment, "person:a")
        idleUntil { fragment.searchedPeople.takeIf { it.isNotEmpty() } }
        assertTrue(fragment.binding.recommendedPeopleTitle.text.startsWith("Executives ("))
        // Back here leaves search mode rather than the screen: the box empties and the count of
        // five returns.
        activity.onBackPressed()
        assertEquals("", fragment.binding.searchEditText.text.toString())
        assertEquals("Recommended Companies (5)", fragment.binding.recommendedCompaniesTitle.text.toString())

        // Follow three recommended companies with their rows' Follow buttons.
        for (i in 0 until 3) {
            Launch.tap(fragment.binding.recommendedCompaniesRecycler, i, R.id.followBtn)
            idleUntil { fragment.followedCompanies.size.takeIf { it == i + 1 } }
        }
        assertEquals("Companies and People Followed", fragment.binding.followedTitle.text.toString())

        // Save: the stored user is marked onboarded and the main screen is started.
        fragment.binding.toolbar.menu.performIdentifierAction(R.id.action_save, 0)
        // Polls for up to idleUntil's limit, longer than nextStarted's two seconds, since saving
        // first updates the user.
        val next = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals("com.elverel.app.ui.MainActivity", next.component!!.className)
        // The user table is read on the IO dispatcher, off the main thread; index 0 is the only
        // stored user, the one signed in.
        assertTrue(withContext(Dispatchers.IO) { app.userDao.getUsers()[0].skipOnBoarding })
    }

    @Test
    fun followButtonOfARecommendedCompanyFollowsIt() {
        val (_, fragment) = open()
        val row = idleUntil { fragment.binding.recommendedCompaniesRecycler.findViewHolderForAdapterPosition(0) }
        // The name is taken before the click so it can be matched with the first followed company
        // afterwards.
        val name = fragment.recommendedCompaniesAdapter.companies[0].companyName
        row.itemView.findViewById<View>(R.id.followBtn).performClick()
        idleUntil { fragment.followedCompanies.takeIf { it.size == 1 } }
        assertEquals(name, fragment.followedCompanies[0].companyName)
    }

    @Test
    fun unfollowButtonsOfARecommendedRowAndOfTheFollowedCarouselUnfollow() {
        val (_, fragment) = open()
        // Gives the item view at position i once its holder exists, so each lookup waits for the
        // row to be bound.
        val row = { i: Int -> idleUntil { fragment.binding.recommendedCompaniesRecycler.findViewHolderForAdapterPosition(i) }.itemView }
        for (i in 0 until 2) {
            row(i).findViewById<View>(R.id.followBtn).performClick()
            idleUntil { fragment.followedCompanies.takeIf { it.size == i + 1 } }
        }
        // Captured after two follows, so the unfollow below must remove this company and leave
        // only the second.
        val first = fragment.recommendedCompaniesAdapter.companies[0]
        row(0).findViewById<View>(R.id.unfollowBtn).performClick() // CompanyHighlightsClickListener 3
        idleUntil { fragment.followedCompanies.takeIf { it.size == 1 && first !in it } }
        // The first card of the followed carousel now holds the remaining company; its own
        // unfollow button empties the list.
        val card = idleUntil { fragment.binding.followedRecycler.findViewHolderForAdapterPosition(0) }.itemView
        card.findViewById<View>(R.id.unfollowBtn).performClick() // CompanyHighlightsClickListener 2
        idleUntil { fragment.followedCompanies.takeIf { it.isEmpty() } }
        // Zero companies on the backend's stored user shows both unfollows reached the server, not
        // only the screen.
        assertEquals(0, StubBackend.storedUser("ben")!!.getAsJsonArray("_companies").size())
    }

    @Test
    fun emptySearchSendsNothing() {
        val (_, fragment) = open()
        search(fragment, "")
        shadowOf(Looper.getMainLooper()).idle()
        // With an empty query no search starts, so the toolbar gains no navigation icon and the
        // recommendations stay.
        assertEquals(null, fragment.binding.toolbar.navigationIcon)
        assertEquals("Recommended Companies (5)", fragment.binding.recommendedCompaniesTitle.text.toString())
    }

    @Test
    fun showMoreAsksForTheNextPageOfPeople() {
        // Eight more people are added whose names contain "a", so the search matches 14 and the
        // first page holds only 10.
        StubBackend.addCopies("people", "personId", 101, "personName", 8) // 14 people hold "a": more than a page
        val (_, fragment) = open()
        search(fragment, "a")
        idleUntil { fragment.searchedPeople.size.takeIf { it == 10 } }
        fragment.binding.recommendedPeopleShowMore.performClick() // asks "person:a", page 2
        // Ten plus the second page's four gives 14, and the last entry is the last added copy.
        idleUntil { fragment.searchedPeople.size.takeIf { it == 14 } }
        assertEquals("Grace Hopper 9", fragment.searchedPeople.last().personName)
        // The adapter's count must match the fragment's list, so the appended page is shown as
        // well as stored.
        assertEquals(14, fragment.recommendedPeopleAdapter.itemCount)
    }
}
