package com.elverel.app.ui.dashboard.people

import androidx.core.os.bundleOf
import com.elverel.app.R
import com.elverel.app.data.model.PersonDetailsData
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.peopleDetails.insights.DiscInsightFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** Job 55: the DISC insight screen, opened with the arguments the insight pager's "More on …" click (ActionClickListener kind 13) hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class DiscInsightJobTest {
    @After
    fun tearDown() = StubBackend.stop()

    @Test
    fun job55_theDiscScreenShowsTheArchetypeQualitiesAndItsInsightCards() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        val main = Launch.fromLauncher() as MainActivity
        val behaviour = PersonDetailsData(description = "Direct, decisive and driven by results.", type = "behaviour", moreText = "Captain", color = "#EE5253")
        val cards = arrayListOf(PersonDetailsData(title = "Emailing", description = "Keep it short.", type = "emailing", tips = arrayListOf("Lead with results")))
        main.navController.navigate(R.id.action_global_discInsightFragment, bundleOf(
            "insightData" to cards, "behaviour" to behaviour, "color" to "#EE5253", "name" to "Captain",
            "qualities" to PersonDetailsData(title = "Qualities", dataList = arrayListOf("Decides fast", "Likes challenges"), type = "qualities"),
            "tips" to PersonDetailsData(title = "Tips", dataList = arrayListOf("Be brief"), type = "tips"),
            "discImage" to PersonDetailsData(data = "https://static.example/archetypes/captain.png", type = "discImage")))
        val disc = idleUntil { main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull() as? DiscInsightFragment }
        val texts = idleUntil { disc.view?.let { Launch.visibleTexts(it) }?.takeIf { "Likes challenges" in it } }
        assertTrue(texts.containsAll(listOf("Captain xiQ insights", "Direct, decisive and driven by results.", "Emailing", "Keep it short.", "Lead with results")))
    }
}
