package com.elverel.app.ui.dashboard.people

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** Jobs 49–52: the People tab's "Buyer Group" page and the screens it opens, as the stored user "ada". */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class BuyerGroupsJobsTest {
    private lateinit var main: MainActivity
    private lateinit var groups: DorneRexFragment

    @Before
    fun openBuyerGroups() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.people_nav_graph
        val people = idleUntil { host().childFragmentManager.primaryNavigationFragment as? PeopleFragment }
        people.binding.viewPager.currentItem = 1
        groups = idleUntil { people.childFragmentManager.fragments.filterIsInstance<DorneRexFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @After
    fun tearDown() = StubBackend.stop()

    private fun host() = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    private fun storedNames() = StubBackend.storedGroups("ada").map { it.get("groupName").asString }

    @Test
    fun job49_aGroupRenamedInTheDialogAndThenDeletedLeavesTheListAndTheBackend() {
        val list = groups.binding.rvBuyerGroups
        idleUntil { names(list).takeIf { it == listOf("Acme Cloud deal") } }
        rows(list)[0].findViewById<View>(R.id.ivRename).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.editText).setText("Acme renewal")
        dialog.findViewById<View>(R.id.ok).performClick()
        idleUntil { names(list).takeIf { it == listOf("Acme renewal") } }
        assertEquals(listOf("Acme renewal"), storedNames())

        groups.adapter.onItemClick.invoke(0, "onDelete") // what the row's delete button (ViewClickListener kind 12) invokes
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { names(list).takeIf { it.isEmpty() } }
        assertEquals("Buyer Groups (0)", groups.binding.noOfGroups.text.toString())
        assertEquals(emptyList<String>(), storedNames())
    }

    @Test
    fun job50_aGroupCreatedFromTheFabWithAPickedPersonOpensItsDetailAndTopsTheList() {
        groups.binding.fab.performClick()
        val sheet = idleUntil { host().childFragmentManager.fragments.filterIsInstance<AddGroupBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        val member = idleUntil { sheet.followedPeopleAdapter.visibleMembers.firstOrNull() }
        member.personAdded = true // what the row's "Add to group" (app.ui.adapters.ClickDispatcher kind 14) sets
        sheet.binding.etGroupName.setText("Grace's circle")
        sheet.binding.tvCreate.performClick()
        val entry = idleUntil { host().navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.dorneRexDetail } }
        assertEquals("Grace's circle", entry.arguments!!.getString("groupName"))
        val created = StubBackend.storedGroups("ada").single { it.get("groupName").asString == "Grace's circle" }
        assertEquals(member.personId.toString(), created.getAsJsonArray("_members")[0].asJsonObject.get("personId").asString)
        assertEquals("Grace's circle", groups.buyerGroups[0].groupName)
    }
}
