/*
 * Drives the DISC insight flow end to end on a Robolectric main activity backed by StubBackend. It
 * signs "ada" in, opens Grace Hopper's person dashboard through the global action, waits for the
 * insights pager, taps its "More on" link and reads the DISC screen's visible texts. Going back
 * then checks that the insights' "Learn more about" text navigates to the dealing-info
 * destination. The stub server is stopped after each test, so the next test starts its own.
 */
package com.elverel.app.ui.dashboard.people

import android.widget.TextView
import androidx.core.os.bundleOf
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.dashboard.peopleDetails.insights.DiscInsightFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The DISC insight screen, opened by the "More on …" link of a person's insight pager. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class DiscInsightJobTest {
    @After
    fun tearDown() = StubBackend.stop()

    @Test
    fun theInsightPagersMoreOnLinkOpensTheArchetypeItsQualitiesAndTips() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        val main = Launch.fromLauncher() as MainActivity
        main.navController.navigate(R.id.action_global_peopleDashboardFragment, bundleOf("personId" to "101", "personName" to "Grace Hopper", "personType" to "EXECUTIVE"))
        // The insights page is searched for across all fragment managers and is accepted only once
        // its view exists, because its binding is read right after.
        val insights = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<PersonalityInsightFragment>().firstOrNull()?.takeIf { it.view != null } }
        Launch.tap(idleUntil { insights.binding.viewPagerMain.findViewById<TextView>(R.id.more) })
        val disc = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<DiscInsightFragment>().firstOrNull() }
        // Waits for the "Likes challenges" qualities line before asserting, because the DISC texts
        // appear only after the fragment is attached. The whole text list is then checked for the
        // title, the archetype summary, the tips and the channel advice.
        val texts = idleUntil { disc.view?.let { Launch.visibleTexts(it) }?.takeIf { "Likes challenges" in it } }
        assertTrue(texts.containsAll(listOf("Grace Hopper xiQ insights", "Direct, decisive and driven by results.", "Be brief and to the point", "Emailing", "Keep it short.", "Lead with results")))
        main.onBackPressed() // the insights again: "Learn more about" opens the dealing info (a placeholder, no screen in the first commit)
        // detailText2 is tapped only once it is shown and its text begins with "Learn more about",
        // so the tap waits for the insights to be drawn again after going back.
        Launch.tap(idleUntil { insights.binding.detailText2.takeIf { it.isShown && it.text.startsWith("Learn more about") } })
        assertEquals(R.id.dealingInfoFragment, main.navController.currentDestination!!.id)
    }
}
