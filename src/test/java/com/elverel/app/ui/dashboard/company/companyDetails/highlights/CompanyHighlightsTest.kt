/*
 * Tests the Highlights tab of a company dashboard under Robolectric with a stub backend. Setup
 * signs in and selects the company nav graph. openHighlights reaches the dashboard by clicking the
 * first recommended company's image and waits for a CompanyHighlightsFragment with a view. Tests
 * check profile texts, links opened in the in-app WebPageFragment, navigation away and back, and
 * follow toggling against the stored user. Two click listeners are invoked directly; those tests
 * need the fragment's profile and executives models to already hold responses, or the !! throws.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.app.DownloadManager
import android.content.Context
import android.view.View
import app.ui.company3.RecommendedCompanyAdapter
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.WebPageFragment
import com.elverel.app.ui.dashboard.company.recommended.RecommendedCompaniesFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The company dashboard's Highlights tab, reached by "ada" from the Companies tab's recommended companies. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class CompanyHighlightsTest {
    private lateinit var main: MainActivity

    @Before
    fun openCompaniesTab() {
        Launch.backend()
        // Reset before launch because the value lives on MainActivity's companion and persists in
        // the process.
        MainActivity.tabIndex = 0
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.company_nav_graph
    }

    @After
    fun tearDown() = StubBackend.stop()


    /** Taps the first recommended company; the dashboard opens on its first tab, Highlights. */
    private fun openHighlights(): CompanyHighlightsFragment {
        val recommended = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<RecommendedCompaniesFragment>().firstOrNull() }
        val list = recommended.binding.rvCompanyRecommended
        idleUntil { (list.adapter as? RecommendedCompanyAdapter)?.takeIf { it.itemCount > 0 } }
        // The first recommended row must be bound before its image can be clicked, which opens
        // that company's dashboard.
        idleUntil { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.imageView1).performClick()
        // Waits on the fragment type with a view rather than on the nav destination, since
        // Highlights is a page inside the dashboard.
        return idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<CompanyHighlightsFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    /**
     * The stored user's followed company ids as strings; the !! fails the test if the record is
     * missing.
     */
    private fun followed() = StubBackend.storedUser("ada")!!.getAsJsonArray("_companies").map { it.asString }

    @Test
    fun theHighlightsTabShowsTheCompanysProfileAndCeo() {
        val highlights = openHighlights()
        val texts = Launch.visibleTexts(highlights.binding.root)
        // Profile fields, the executives heading, an executive name and the follow label must all
        // be visible together on the opened tab.
        assertTrue(texts.containsAll(listOf("Cedar Solar", "2015", "Renewable Energy", "Rooftop solar panels and storage.", "Top Executives at Cedar Solar", "Hedy Lamarr", "Follow")))
        Launch.tap(highlights.binding.primaryButton) // the executives
        // The primary button must move navigation to the executive perception destination.
        assertEquals(R.id.executivePerceptionFragment, idleUntil { main.navController.currentDestination }.id)
    }

    /**
     * Looks up the web page again on each call and waits for its view, since the test opens two
     * pages in sequence.
     */
    private fun webPage() = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<WebPageFragment>().firstOrNull()?.takeIf { it.view != null } }

    @Test
    fun theCeosNameAndTheWebsiteLinkOpenTheirPagesInTheApp() {
        val highlights = openHighlights()
        Launch.tap(highlights.binding.titleText) // the CEO's name
        // The web view's last loaded url and the toolbar title show which link was opened.
        assertEquals("https://www.linkedin.com/in/hedylamarr", shadowOf(webPage().binding.webView).lastLoadedUrl)
        assertEquals("LinkedIn", webPage().binding.toolbar.title)
        main.onBackPressed()
        // After Back, the tab shows its cancel button; clicking it is what leads on to the website
        // page checked below.
        idleUntil { highlights.binding.cancelButton.takeIf { it.isShown } }.performClick()
        assertEquals(1, highlights.binding.tagsList.adapter!!.itemCount) // the intent, once after Back
        // A wait rather than an assertion, since the website page replaces the earlier one
        // asynchronously.
        idleUntil { webPage().takeIf { shadowOf(it.binding.webView).lastLoadedUrl == "https://cedarsolar.example" } }
        assertEquals("Website", webPage().binding.toolbar.title)
    }

    @Test
    fun theChartsMyFolderButtonOpensMyFolderAndBackReturns() {
        val highlights = openHighlights()
        val button = idleUntil { highlights.binding.actionButton.takeIf { it.isShown && it.hasOnClickListeners() } } // set once the stock charts came
        assertEquals("My Folder", button.text.toString())
        Launch.tap(button)
        assertEquals(R.id.myFolderFragment, idleUntil { main.navController.currentDestination }.id)
        main.onBackPressed()
        // After Back, the tab's view must be shown again and still include the company name.
        assertTrue("Cedar Solar" in Launch.visibleTexts(idleUntil { highlights.view?.takeIf { it.isShown } }))
    }

    @Test
    fun theFollowButtonFollowsAndThenUnfollowsTheCompany() {
        val highlights = openHighlights()
        // The id is read from the loaded profile, so the test does not rely on which recommended
        // company came first.
        val id = highlights.companyProfileModel.response!!.companyId.toString()
        val button = highlights.binding.secondaryButton
        assertEquals("Follow", button.text.toString())
        button.performClick()
        idleUntil { button.text.toString().takeIf { it == "Unfollow" } }
        assertTrue(id in followed())
        button.performClick()
        idleUntil { button.text.toString().takeIf { it == "Follow" } }
        assertTrue(id !in followed())
        // On the third click the stored follow is awaited first; the label only has to leave
        // Follow before it is compared with Unfollow.
        button.performClick()
        idleUntil { id.takeIf { it in followed() } }
        assertEquals("Unfollow", idleUntil { button.text.toString().takeIf { it != "Follow" } })
    }

    @Test
    fun downloadingTheProfileHandsThePdfToTheDownloadManager() {
        val highlights = openHighlights()
        // As the download button's listener does.
        CompanyHighlightsClickListener2(highlights, highlights.companyProfileModel.response!!).onClick(null)
        val downloads = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        idleUntil { downloads.requestCount.takeIf { it > 0 } }
        // requestCount - 1 indexes the newest request, whose uri must end in .pdf.
        assertTrue(shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString().endsWith(".pdf"))
    }

    @Test
    fun creatingABuyerGroupGroupsTheCompanysPeopleAndOpensTheGroup() {
        val highlights = openHighlights()
        val executives = highlights.companyExecutivesCompetitorsModel.response!!
        // As the create-buyer-group button's listener does.
        CompanyHighlightsClickListener(highlights, executives, executives.companyExecutives, 0).onClick(null)
        // Creating the group must navigate to DorneRexDetail, whose arguments carry the group's
        // name and id.
        val group = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<DorneRexDetail>().firstOrNull() }.requireArguments()
        assertEquals("Cedar Solar", group.getString("groupName"))
        // single requires exactly one stored group with that id and throws on none or several.
        val stored = StubBackend.storedGroups("ada").single { it["groupId"].asString == group.getString("groupId") }
        // Members are compared in order against the executives' person ids, so the group must keep
        // their order.
        assertEquals(executives.companyExecutives!!.map { it.personId.toString() }, stored.getAsJsonArray("_members").map { it.asJsonObject["personId"].asString })
    }
}
