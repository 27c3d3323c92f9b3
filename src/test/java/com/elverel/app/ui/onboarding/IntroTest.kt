/*
 * Checks the intro destination inside MainActivity: after signing in and following the launcher,
 * the test navigates straight to the onboarding fragment. It asserts that the activity hides its
 * toolbar and bottom bar, that the intro shows exactly its title, description and button, and that
 * the description has one link span over a set phrase. Tapping Get Started must start MainActivity
 * again.
 */
package com.elverel.app.ui.onboarding

import android.os.Looper
import android.text.Spanned
import android.view.View
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import spans.ProfileLinkSpan
import start.Launch
import stubs.StubBackend

/** The intro, a destination of the main screen's graph, reached from the launcher with a stored user ("ada"). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class IntroTest {
    @After
    fun tearDown() = StubBackend.stop()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun introShowsItsTextsAndGetStartedOpensTheMainScreen() = runBlocking {
        Launch.backend()
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        Launch.signIn("ada", "Secret#123")

        val main = Launch.fromLauncher() as MainActivity
        // Navigates directly rather than through the app's own flow, then idles the looper so the
        // navigation commits before the fragment is read.
        main.navController.navigate(R.id.onboardingFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val intro = host.childFragmentManager.primaryNavigationFragment as OnboardingFragment

        // The main screen's bars make way for the intro.
        assertEquals(View.GONE, main.binding.toolbar.visibility)
        assertEquals(View.GONE, main.binding.bottomNavigationView.visibility)
        // visibleTexts lists only shown, non-empty TextViews in tree order, so this exact list
        // also proves no other text is on screen.
        assertEquals(listOf("Welcome to ElverelTM", intro.getString(R.string.intro_desc), "Get Started"),
            Launch.visibleTexts(intro.requireView()))
        val desc = intro.binding.tutsDesc.text as Spanned
        // single() throws unless exactly one ProfileLinkSpan is on the description.
        val link = desc.getSpans(0, desc.length, ProfileLinkSpan::class.java).single()
        assertEquals("Go beyond the profile", desc.subSequence(desc.getSpanStart(link), desc.getSpanEnd(link)).toString())

        intro.binding.getStarted.performClick()
        // nextStarted gives null after about two seconds with nothing started, which the !! turns
        // into a failure.
        assertEquals(MainActivity::class.java.name, Launch.nextStarted()!!.component!!.className)
    }
}
