/*
 * Checks an article detail opened from a push for "ada", with StubBackend as the server. The first
 * test walks through the loaded screen, the page-load analytics event, the favourite round trip to
 * the stored user, the share chooser and text-to-speech playback. The second test stops the server
 * before the favourite tap and checks that the button comes back. The app instance is kept so that
 * the share intent can be read from its shadow.
 */
package com.elverel.app.ui.detail

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.xiQHiltApplication
import com.google.gson.JsonPrimitive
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
import org.robolectric.fakes.RoboMenuItem
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** An article opened by a push (type 0) for the stored user "ada": load, page-load event, favourite, share, read aloud. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class ArticleDetailTest {
    private lateinit var app: xiQHiltApplication

    @Before
    fun storeUser() {
        Launch.backend()
        MainActivity.tabIndex = 0
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        Launch.signIn("ada", "Secret#123")
    }

    @After
    fun tearDown() = StubBackend.stop()

    @Test
    fun pushOpensTheArticleWhichCanBeFavouritedAndShared() {
        // Launch.pushedArticle opens article 1001 and returns the detail fragment whose binding is
        // read below.
        val detail = Launch.pushedArticle("1001")
        val main = detail.requireActivity()
        val b = detail.binding

        assertEquals("Acme Cloud raises \$50M to expand data centres", b.title.text.toString())
        assertEquals("Acme Cloud", b.company.text.toString())
        assertEquals(1, b.rvEntity.adapter!!.itemCount)
        assertEquals(1, b.chartLabels.childCount)
        // The test waits for the first event named article_page_load, then checks that it names
        // article 1001.
        val load = idleUntil { StubBackend.analyticsEvents().firstOrNull { it["eventname"] == "article_page_load" } }
        assertEquals("1001", load["article_id"])

        b.favorite.performClick()
        idleUntil { StubBackend.storedUser("ada").getAsJsonArray("_favorites").takeIf { it.contains(JsonPrimitive(1001)) } }
        // A successful favourite leaves the button visible with a green tint.
        idleUntil { b.favorite.takeIf { it.visibility == View.VISIBLE && it.backgroundTintList?.defaultColor == ContextCompat.getColor(main, R.color.green) } }

        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        // The share action starts a chooser, read here as the next activity the application was
        // asked to start. Its wrapped intent's text must end with the article's link.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://news.example/acme-raise"))

        val tts = shadowOf(AppUtils.textToSpeech)
        // Reporting SUCCESS first is what lets the play tap below speak the text.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine reports ready
        b.playAudio.performClick()
        // The spoken text is the title, a space, then the article body.
        assertEquals("Acme Cloud raises \$50M to expand data centres Acme Cloud has raised fifty million dollars.", tts.lastSpokenText)
        assertEquals(View.VISIBLE, b.audioPlayer.visibility)
    }

    @Test
    fun aFavouriteTapThatFailsGivesTheButtonBack() {
        val b = Launch.pushedArticle("1001").binding
        StubBackend.stop() // the request fails: no server answers
        b.favorite.performClick()
        // After the failed request the button is shown again and the progress view is hidden.
        idleUntil { b.favorite.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, b.progressView.visibility)
    }
}
