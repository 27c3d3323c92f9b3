/*
 * Drives MainActivity under Robolectric from the splash screen, the launcher or a direct intent.
 * Before each test a backend comes from Launch.backend and a user is signed in through
 * Launch.signIn. The tests cover bottom tabs, screens opened by push extras, deep links or the
 * dest extra, the drawer header, logout, the help and legal menu items, and the audio briefing.
 * Waits go through idleUntil with lambdas that return null until a condition holds; its result is
 * then used as the lambda's value.
 */
package com.elverel.app.ui

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.freshchat.consumer.sdk.Freshchat
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response
import io.branch.referral.Branch
import org.json.JSONObject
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
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The main screen, reached from the launcher with a stored user who skipped onboarding ("ada"), and the audio briefing from the Alerts list's Play button. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class MainShellTest {
    private lateinit var app: xiQHiltApplication

    @Before
    @Suppress("UNCHECKED_CAST")
    fun storeUser() = runBlocking {
        Launch.backend()
        // tabIndex is static, so it outlives a test; it is reset here because one test reads it
        // after launch.
        MainActivity.tabIndex = 0
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        Launch.signIn("ada", "Secret#123")
    }

    @After
    fun tearDown() = StubBackend.stop()

    /** The program's start with a push's extras (or a pending deep link): the splash hands them on to the main screen. */
    private fun fromSplash(vararg extras: Pair<String, String>, link: String? = null): MainActivity {
        link?.let { Branch.openLink(JSONObject(it)) }
        val splash = Intent(app, SplashActivity::class.java)
        // from=Notification is added only when there are extras, so a start with only a link looks
        // like a plain launch.
        if (extras.isNotEmpty()) splash.putExtra("from", "Notification")
        extras.forEach { splash.putExtra(it.first, it.second) }
        Launch.start(splash)
        // takeIf skips started intents without a type extra, so waiting goes on until the splash
        // hands over to the main screen. That intent is then started and cast to MainActivity.
        return Launch.start(idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("type") } }) as MainActivity
    }

    /**
     * Waits until the nav controller has a current destination and returns its id.
     */
    private fun MainActivity.at() = idleUntil { navController.currentDestination }.id

    @Test
    fun bottomNavigationSwitchesBetweenTheFiveTabs() {
        val main = fromSplash(link = """{"entity":"widget","title":"People","~id":"7","type_widget":"people","+match_guaranteed":true}""")
        assertEquals(R.id.feedFragment, main.at())
        // The people widget link leaves the feed on screen but sets tabIndex to 3.
        assertEquals(3, MainActivity.tabIndex)
        assertEquals("4", idleUntil { main.notificationsBadge.takeIf { it.isShown }?.text?.toString() }) // ada's unread alerts
        val tabs = mapOf(R.id.people_nav_graph to R.id.peopleFragment, R.id.industries_nav_graph to R.id.industriesFragment,
            R.id.company_nav_graph to R.id.companyFragment, R.id.alert_nav_graph to R.id.alertFragment, R.id.feed_nav_graph to R.id.feedFragment)
        // Each key is a nested graph id; selecting it must show that graph's start screen, checked
        // one tab at a time.
        for ((tab, screen) in tabs) {
            main.binding.bottomNavigationView.selectedItemId = tab
            assertEquals(screen, main.at())
        }
    }

    @Test
    fun pushesAndDestArgumentsOpenTheirScreens() {
        val article = fromSplash("type" to "0", "articleId" to "1002")
        assertEquals(R.id.articleDetailFragment2, article.at())
        // The push's articleId extra comes through as the detail destination's argument, so the
        // screen gets 1002.
        assertEquals("1002", article.navController.currentBackStackEntry!!.arguments!!.getString("artcileId"))
        assertEquals(R.id.peopleDashboardFragment, fromSplash("type" to "1", "personId" to "101", "personName" to "Grace").at())
        assertEquals(R.id.companyDashboardFragment, fromSplash(link = """{"entity":"company","id":"1","title":"Acme Cloud","+match_guaranteed":true}""").at())
        assertEquals(R.id.alertFragment, fromSplash("type" to "2").at())
        // Started directly, with no splash: from=widget and dest=4 select the company tab.
        val dest = Launch.start(Intent(app, MainActivity::class.java).putExtra("from", "widget").putExtra("dest", 4)) as MainActivity
        assertEquals(R.id.companyFragment, dest.at())
    }

    @Test
    fun drawerHeaderShowsTheUserAndFetchesAMissingProfileCard() = runBlocking {
        // The stored user's personCard is cleared before launch, so the main screen must fetch it.
        // The second assertion reads the card that fetch wrote back to the DAO.
        withContext(Dispatchers.IO) { app.userDao.insert(app.userDao.getUsers()[0].apply { personCard = null }) }
        val main = Launch.fromLauncher() as MainActivity
        val header = main.binding.nv.getHeaderView(0)
        val name = header.findViewById<TextView>(R.id.name)
        assertEquals("Ada Lovelace", idleUntil { name.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Acorn Data", withContext(Dispatchers.IO) { app.userDao.getUsers()[0].personCard!![0].companyName })
        header.findViewById<View>(R.id.edit).performClick()
        assertEquals(R.id.accountSettingsFragment, main.at())
    }

    @Test
    fun logOutTellsTheBackendWipesTheTablesAndOpensLogin() = runBlocking {
        // Counts the device entries the backend keeps for the signed-in user; there is one before
        // logout and none after.
        val devices = { StubBackend.storedUser("ada")!!.getAsJsonArray("_devices").size() }
        assertEquals(1, devices())
        val main = Launch.fromLauncher() as MainActivity
        main.binding.navViewSecondary.menu.performIdentifierAction(R.id.action_logout, 0)
        assertEquals(AuthActivity::class.java.name, idleUntil { shadowOf(app).nextStartedActivity }.component!!.className)
        // Polls the DAO off the main thread; takeIf yields null while rows remain, so waiting ends
        // once logout has emptied the table.
        idleUntil { runBlocking(Dispatchers.IO) { app.userDao.getUsers() }.takeIf { it.isEmpty() } }
        assertEquals(0, devices())
    }

    @Test
    fun helpAndLegalItemsOpenFaqChatMailAndPages() {
        val main = Launch.fromLauncher() as MainActivity
        val menu = main.binding.nv.menu
        // shown is a static list, cleared so only this test's two calls are compared.
        Freshchat.shown.clear()
        menu.performIdentifierAction(R.id.faq, 0)
        menu.performIdentifierAction(R.id.action_help_support, 0)
        assertEquals(listOf("faqs:[Sales X]", "conversations"), Freshchat.shown)
        menu.performIdentifierAction(R.id.contact_us, 0)
        // Contact us starts a chooser wrapping a mail intent whose data holds the mail address.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:support@company.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        // Terms and About each start an activity whose data is a web page address.
        menu.performIdentifierAction(R.id.action_terms_condition, 0)
        assertEquals("https://company.example/wp-content/docs/terms-of-use.html", shadowOf(app).nextStartedActivity.dataString)
        menu.performIdentifierAction(R.id.action_about, 0)
        assertEquals("https://company.example/awards/", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun audioBriefingReadsEachAlertFromTheAlertsListsPlayButtonAndPauses() {
        val main = Launch.fromLauncher() as MainActivity
        val tts = shadowOf(AppUtils.textToSpeech)
        // The engine's init listener is called by hand with SUCCESS so the briefing can speak.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        Launch.tap(main.binding.bottomNavigationView.findViewById(R.id.alert_nav_graph))
        // Play is pressed only once the alerts fragment has a view, its list shows four items and
        // loading has finished.
        val alerts = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<AlertNotificationsFragment>()
            .firstOrNull()?.takeIf { it.view != null && it.binding.rvNews.adapter?.itemCount == 4 && !it.isLoading } }
        val first = alerts.articlesAlerts[0]
        alerts.binding.playAudio.performClick() // no idling yet: Robolectric's engine finishes each utterance at once
        // The player shows the first alert and its row is highlighted.
        assertEquals(first.title + first.summary, main.binding.audioText.text.toString())
        assertEquals(first.alerts!![0].alert, main.binding.tvNewsAlertTitle.text.toString())
        assertTrue(first.isHighlight && !alerts.binding.playAudio.isShown)
        // Each finished utterance moves on to the next alert; after the last the player hides and Play is back.
        idleUntil { main.binding.audioPlayer.takeIf { it.visibility == View.GONE } }
        val texts = alerts.articlesAlerts.map { "${it.title}. ${it.summary}" }
        // Each alert is spoken as title, a period and a space, then summary, in list order. The
        // on-screen text joins title and summary with nothing between.
        assertEquals(texts, tts.spokenTextList)
        assertTrue(alerts.binding.playAudio.isShown)
        // Previous after the briefing ended speaks again from an earlier alert: the fifth spoken
        // text is the third alert's.
        main.binding.previousButton.performClick()
        idleUntil { tts.spokenTextList.takeIf { it.size > 4 } }
        assertEquals(texts[2], tts.spokenTextList[4])
        main.binding.playButton.performClick()
        // Pressing play during speech pauses: paused is set and the engine is shut down.
        assertTrue(main.paused && tts.isShutdown)
    }

    @Test
    fun previousDuringTheFirstAlertEndsTheBriefing() {
        val main = Launch.fromLauncher() as MainActivity
        shadowOf(AppUtils.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        Launch.tap(main.binding.bottomNavigationView.findViewById(R.id.alert_nav_graph))
        val alerts = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<AlertNotificationsFragment>()
            .firstOrNull()?.takeIf { it.view != null && it.binding.rvNews.adapter?.itemCount == 4 && !it.isLoading } }
        alerts.binding.playAudio.performClick()
        main.binding.previousButton.performClick() // while the first alert is read: the player closes
        // The test ends once the player is hidden; idleUntil keeps idling until then.
        idleUntil { main.binding.audioPlayer.takeIf { it.visibility == View.GONE } }
    }
}
