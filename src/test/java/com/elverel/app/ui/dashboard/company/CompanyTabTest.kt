/*
 * Exercises the Companies tab of the main screen under Robolectric with a stub backend. Setup
 * signs in, resets MainActivity.tabIndex, launches from the launcher and selects the company nav
 * graph. Each test then finds the fragment it needs among all fragments. Tests act through the
 * real UI, such as the toolbar menu, row views and dialogs. They check both the on-screen count
 * label and the followed-company ids the stub backend stored, so UI state and backend state must
 * agree.
 */
package com.elverel.app.ui.dashboard.company

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment
import com.elverel.app.ui.dashboard.company.recommended.RecommendedCompaniesFragment
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Response
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The Companies tab of the main screen, reached from the launcher by "ada" (follows companies 1 and 2). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class CompanyTabTest {
    /**
     * Set before each test; the toolbar, bottom navigation and fragment manager are all reached
     * through it.
     */
    private lateinit var main: MainActivity

    @Before
    @Suppress("UNCHECKED_CAST")
    fun openCompaniesTab() = runBlocking {
        Launch.backend()
        // tabIndex is read from MainActivity's companion, so it persists in the process; resetting
        // it before launch keeps a value left by another test from carrying over.
        MainActivity.tabIndex = 0
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.company_nav_graph
    }

    @After
    fun tearDown() = StubBackend.stop()


    /**
     * Returns the first fragment of type F among those Launch.allFragments collects, or null, so
     * callers can wrap it in idleUntil.
     */
    private inline fun <reified F : Fragment> find(): F? = Launch.allFragments(main.supportFragmentManager).filterIsInstance<F>().firstOrNull()

    /**
     * Reads the stored user's followed company ids as strings; the !! fails the test if the user
     * record is missing.
     */
    private fun followed() = StubBackend.storedUser("ada")!!.getAsJsonArray("_companies").map { it.asString }

    /**
     * Waits until the header ends with a closing parenthesis, meaning the count has been filled
     * in, and returns the whole label.
     */
    private fun MyAccountsFragment.shown() = idleUntil { binding.myAccounts.text.toString().takeIf { it.endsWith(")") } }

    private fun MyAccountsFragment.names() = companyAdapter.companies.map { it.companyName }

    @Test
    fun myAccountsListsFollowedCompaniesAndRemovesTheSelectedOneAfterConfirming() {
        val accounts = idleUntil { find<MyAccountsFragment>() }
        assertEquals("My Accounts (2)", accounts.shown())
        // Remembered before deletion, so its name and id can afterwards be checked as gone.
        val removed = accounts.companyAdapter.companies[0]
        // Edit puts the rows in delete mode; a row's box selects it; edit again asks before removing.
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_edit, 0)
        val row = idleUntil { accounts.binding.rvCompany.findViewHolderForAdapterPosition(0) }
        val box = row.itemView.findViewById<View>(R.id.cbSelect)
        assertEquals(View.VISIBLE, box.visibility)
        // Only row 0 is selected, so exactly one company goes and the count drops from 2 to 1.
        box.performClick()
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_edit, 0)
        // Confirms the removal in the dialog the second edit action raised.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("My Accounts (1)", idleUntil { accounts.binding.myAccounts.text.toString().takeIf { it.endsWith("(1)") } })
        assertFalse(accounts.names().contains(removed.companyName))
        // The removal must reach the stub backend as well as the list on screen.
        assertFalse(followed().contains(removed.companyId))
    }

    @Test
    fun followingARecommendedCompanyMovesItToMyAccounts() {
        val accounts = idleUntil { find<MyAccountsFragment>() }
        // Waiting for the header makes sure the accounts list has loaded, so its count of 2 is the
        // baseline before the follow.
        accounts.shown()
        val recommended = idleUntil { find<RecommendedCompaniesFragment>() }
        val adapter = idleUntil { (recommended.binding.rvCompanyRecommended.adapter as? app.ui.company3.RecommendedCompanyAdapter)?.takeIf { it.itemCount > 0 } }
        val company = adapter.companies[0]
        Launch.tap(Launch.row<app.ui.company3.RecommendedCompanyAdapter.CompanyViewHolder>(recommended.binding.rvCompanyRecommended, 0).binding.btnFollow)
        // The followed company leaving the recommended list signals that the follow has completed;
        // the accounts header should then read 3.
        idleUntil { adapter.companies.takeIf { list -> list.none { it.companyId == company.companyId } } }
        assertEquals("My Accounts (3)", accounts.binding.myAccounts.text.toString())
        assertTrue(accounts.names().contains(company.companyName))
        assertTrue(followed().contains(company.companyId))
    }

    @Test
    fun tappingARecommendedCompanyOpensItsDashboard() {
        val recommended = idleUntil { find<RecommendedCompaniesFragment>() }
        val list = recommended.binding.rvCompanyRecommended
        val adapter = idleUntil { (list.adapter as? app.ui.company3.RecommendedCompanyAdapter)?.takeIf { it.itemCount > 0 } }
        // Waits for row 0's holder, then draws the list before clicking the image inside that row.
        idleUntil { list.findViewHolderForAdapterPosition(0) }
        Launch.draw(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView1).performClick()
        val dashboard = idleUntil { find<CompanyDashboardFragment>() }
        // The dashboard's companyId argument must equal the first recommended company's id.
        assertEquals(adapter.companies[0].companyId, dashboard.requireArguments().getString("companyId"))
    }
}
