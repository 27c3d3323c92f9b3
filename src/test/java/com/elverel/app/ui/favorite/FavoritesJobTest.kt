/*
 * Drives the favourites screen end to end under Robolectric: each test signs in through Launch,
 * follows the launcher to MainActivity and opens favourites by calling the activity's menu handler
 * with the drawer's item. One test unfavourites the single seeded article and checks both the
 * fragment's list and the user that StubBackend holds. The other adds more favourites and scrolls
 * so the list pages in the rest. Every wait goes through idleUntil, which runs the main looper and
 * throws once its time runs out.
 */
package com.elverel.app.ui.favorite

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
import start.Launch
import start.Launch.idleUntil
import start.Launch.visibleTexts
import stubs.StubBackend

/** The drawer's Favourites for "ada" (one favourite article), unfavourited from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class FavoritesJobTest {
    /**
     * Runs before each test, so every test sees the backend restarted on its seed data and the
     * app's base URL pointed at it.
     */
    @Before
    fun start() = Launch.backend()

    @After
    fun tearDown() = StubBackend.stop()

    @Test
    fun drawerFavouritesListsTheArticleAndUnfavouriteRemovesIt() {
        // tabIndex belongs to the class, not to an activity, so it is set before launch to start
        // each test from the same value.
        MainActivity.tabIndex = 0
        Launch.signIn("ada", "Secret#123")
        val main = Launch.fromLauncher() as MainActivity
        main.handleMenuItem(RoboMenuItem(R.id.action_favorite))
        // Waiting for a non-empty newsList, not just for the fragment, keeps the assertions below
        // from running before the favourites have loaded.
        val favorites = idleUntil {
            (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments
                .filterIsInstance<FavoriteFragment>().firstOrNull()?.takeIf { it.newsList.isNotEmpty() }
        }
        val texts = idleUntil { visibleTexts(favorites.binding.root).takeIf { it.contains("Acme Cloud hires 200 engineers") } }
        assertEquals(1, favorites.newsList.size)
        assertTrue(texts.isNotEmpty())
        Launch.tap(favorites.binding.rvNews, 0, R.id.favorite) // the row's star
        idleUntil { favorites.newsList.takeIf { it.isEmpty() } }
        // Checks the backend, not just the screen: the stored user's favourites array must be
        // empty, so the tap reached the server.
        assertEquals(0, StubBackend.storedUser("ada")!!.getAsJsonArray("_favorites").size())
    }

    @Test
    fun theListAsksForTheNextFavouritesAtItsEnd() {
        MainActivity.tabIndex = 0
        // Eleven copies of article 1002 join the one seeded favourite, twelve in all; the awaited
        // title below is the copy numbered 12.
        StubBackend.addTo("users", "_username", "ada", "_favorites", StubBackend.addCopies("articles", "articleId", 1002, "title", 11)) // 12
        Launch.signIn("ada", "Secret#123")
        val main = Launch.fromLauncher() as MainActivity
        main.handleMenuItem(RoboMenuItem(R.id.action_favorite))
        val favorites = idleUntil {
            (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments
                .filterIsInstance<FavoriteFragment>().firstOrNull()
        }
        Launch.scrollUntilShown(favorites.binding.rvNews, "Acme Cloud hires 200 engineers 12")
        // Twelve entries means the page fetched at the end of the list was added to the first page
        // rather than replacing it.
        assertEquals(12, favorites.newsList.size)
    }
}
