/*
 * Drives the People tab's buyer-group page and the screens it opens. These cover members shown by
 * category, a category's tip dialog, the highlights tab, the member detail list, renaming,
 * deleting and creating groups, and editing a member's reason. Before each test the backend is
 * started, the user is signed in, the main activity is launched and openBuyerGroups leaves the
 * page in groups. The row helpers force a layout so that RecyclerView children exist without
 * drawing. Assertions then compare what is shown with state read back from StubBackend, so each
 * action is checked both on screen and in the stored data.
 */
package com.elverel.app.ui.dashboard.people

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGHighlightsFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet
import com.elverel.app.xiQHiltApplication
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** The People tab's "Buyer Group" page and the screens it opens, as the stored user "ada". */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class BuyerGroupsJobsTest {
    /**
     * Set before every test; groups is replaced when a test reloads the page.
     */
    private lateinit var main: MainActivity
    private lateinit var groups: DorneRexFragment

    @Before
    fun openBuyerGroups() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
        groups = groupsPage()
    }

    /**
     * Selects the People graph and waits for PeopleFragment to become the host's primary fragment.
     * It then moves that pager to page 1 and waits until the DorneRexFragment there has a view.
     */
    private fun groupsPage(): DorneRexFragment {
        main.binding.bottomNavigationView.selectedItemId = R.id.people_nav_graph
        val people = idleUntil { host().childFragmentManager.primaryNavigationFragment as? PeopleFragment }
        people.binding.viewPager.currentItem = 1
        return idleUntil { people.childFragmentManager.fragments.filterIsInstance<DorneRexFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * The activity's primary NavHostFragment; every screen in these tests is found through it.
     */
    private fun host() = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /**
     * Measures and lays out the list at 1080 by 4000 pixels so its adapter binds rows without a
     * window. Only the children created by that layout are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each row's tvName text, in on-screen order.
     */
    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * The group names the stub backend holds for the user, in stored order.
     */
    private fun storedNames() = StubBackend.storedGroups("ada").map { it.get("groupName").asString }

    /** The member sections on screen: each shown category's title with its people's names. */
    private fun sections(members: BGMembers) = rows(members.binding.rvBuyerGroups).filter { it.findViewById<View>(R.id.cardViewMain).visibility == View.VISIBLE }
        .associate { it.findViewById<TextView>(R.id.tvDoers).text.toString() to rows(it.findViewById(R.id.rvDoers)).map { p -> p.findViewById<TextView>(R.id.tvPersonName).text.toString() } }

    /**
     * Clicks the first group's card and waits for DorneRexDetail to become primary. It then waits
     * for the detail's BGMembers child to have a view.
     */
    private fun openGroupMembers(): BGMembers {
        idleUntil { rows(groups.binding.rvBuyerGroups).firstOrNull() }.findViewById<View>(R.id.cvMain).performClick()
        val detail = idleUntil { host().childFragmentManager.primaryNavigationFragment as? DorneRexDetail }
        return idleUntil { detail.childFragmentManager.fragments.filterIsInstance<BGMembers>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun theGroupsMembersShowByCategoryAndALongPressMovesOneWithAReason() {
        val members = openGroupMembers()
        // The toolbar shows the opened group's name.
        assertEquals("Acme Cloud deal", main.binding.toolbar.title.toString())
        // Before the move, exactly two sections are shown, each with one person.
        idleUntil { sections(members).takeIf { it == mapOf("Doers" to listOf("Grace Hopper"), "Coaches" to listOf("Alan Turing")) } }
        val doers = rows(members.binding.rvBuyerGroups).first { it.findViewById<TextView>(R.id.tvDoers).text.toString() == "Doers" }
        // A long press on the first doer opens the move dialog; in this dialog, radio2 carries the
        // Coaches choice.
        rows(doers.findViewById(R.id.rvDoers))[0].performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Move to Coaches", dialog.findViewById<RadioButton>(R.id.radio2).text.toString())
        dialog.findViewById<RadioButton>(R.id.radio2).isChecked = true
        dialog.findViewById<EditText>(R.id.inputEditText).setText("Runs the weekly review")
        // Confirming with a reason must hide the Doers section and list both people under Coaches,
        // with the moved person first.
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        idleUntil { sections(members).takeIf { it == mapOf("Coaches" to listOf("Grace Hopper", "Alan Turing")) } }
        // Person 101 must be stored under coaches in the backend's first group. single fails if
        // that id is missing or appears twice.
        val grace = StubBackend.storedGroups("ada")[0].getAsJsonArray("_members").map { it.asJsonObject }.single { it.get("personId").asLong == 101L }
        assertEquals("coaches", grace.get("category").asString)
    }

    /** Every text shown under a view. */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() }?.text?.toString())

    @Test
    fun aCategorysInfoShowsItsTip() {
        val members = openGroupMembers()
        idleUntil { sections(members).takeIf { it.containsKey("Doers") } }
        // The info icon of the Doers row opens a dialog with the category's message and a list of
        // tips.
        rows(members.binding.rvBuyerGroups).first { it.findViewById<TextView>(R.id.tvDoers).text.toString() == "Doers" }.findViewById<View>(R.id.info).performClick() // ClickDispatcher 16
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Doers carry the deal day to day.", dialog.findViewById<TextView>(R.id.message).text.toString())
        val tips = dialog.findViewById<RecyclerView>(R.id.list)
        // All visible texts of the tip rows, flattened in row order.
        assertEquals(listOf("Sign contracts", "Run pilots"), rows(tips).flatMap { texts(it) })
        // The cancel image must close the dialog.
        dialog.findViewById<View>(R.id.imageView_cancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theHighlightsTabShowsTheGroupsTopPeopleAndArticlesAndItsStarUnfavouritesOne() {
        openGroupMembers()
        val detail = host().childFragmentManager.primaryNavigationFragment as DorneRexDetail
        // Page index 1 of the detail pager is the highlights tab.
        detail.binding.viewPager.currentItem = 1
        val highlights = idleUntil { detail.childFragmentManager.fragments.filterIsInstance<BGHighlightsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val row = { rows(highlights.binding.rvBuyerGroups).firstOrNull() }
        // Waits until the first row has laid-out children in both its people list and its content
        // list.
        idleUntil { row()?.takeIf { rows(it.findViewById(R.id.rightList)).isNotEmpty() && rows(it.findViewById(R.id.contentList)).isNotEmpty() } }
        assertEquals(listOf("Grace Hopper", "Alan Turing"), rows(row()!!.findViewById(R.id.rightList)).map { it.findViewById<TextView>(R.id.tvPersonName).text.toString() })
        val shown = texts(row()!!)
        // Only these two headings are picked from the row's texts, and their order is checked.
        assertEquals(listOf("Top People", "Highlights"), shown.filter { it == "Top People" || it == "Highlights" })
        // On failure, the shown texts are printed in the message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Acme Cloud hires 200 engineers", "Acme Cloud raises \$50M to expand data centres", "Acme Cloud keynote 2024")))
        // The star of ada's favourite article takes it out of her favourites.
        rows(row()!!.findViewById(R.id.contentList)).first { "Acme Cloud hires 200 engineers" in texts(it) }.findViewById<View>(R.id.favorite).performClick()
        // Waits until article 1002 is gone from the stored user's favourites array.
        idleUntil { StubBackend.storedUser("ada").getAsJsonArray("_favorites").takeIf { !it.contains(JsonPrimitive(1002)) } }
    }

    @Test
    fun aCategorysMoreOpensTheMemberDetailWhereALongPressMovesAMember() {
        val members = openGroupMembers()
        idleUntil { sections(members).takeIf { it.containsKey("Doers") } }
        // The Doers row's tvMore opens PeopleDetailFragment for that category, with the group name
        // kept in the toolbar.
        rows(members.binding.rvBuyerGroups).first { it.findViewById<TextView>(R.id.tvDoers).text.toString() == "Doers" }.findViewById<View>(R.id.tvMore).performClick()
        val detail = idleUntil { host().childFragmentManager.primaryNavigationFragment as? PeopleDetailFragment }
        val names = { rows(detail.binding.rvBuyerGroups).map { it.findViewById<TextView>(R.id.tvPersonName).text.toString() } }
        idleUntil { names().takeIf { it == listOf("Grace Hopper") } }
        assertEquals("Doers", detail.binding.tvDoers.text.toString())
        assertEquals("Acme Cloud deal", main.binding.toolbar.title.toString())
        rows(detail.binding.rvBuyerGroups)[0].performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        // In this dialog the Coaches choice is radio1, not radio2 as in the sections dialog.
        assertEquals("Move to Coaches", dialog.findViewById<RadioButton>(R.id.radio1).text.toString())
        dialog.findViewById<RadioButton>(R.id.radio1).isChecked = true
        dialog.findViewById<EditText>(R.id.inputEditText).setText("Leads the pilot")
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        // After the move, the Doers-only detail list must empty and the backend must record the
        // new category.
        idleUntil { names().takeIf { it.isEmpty() } }
        val grace = StubBackend.storedGroups("ada")[0].getAsJsonArray("_members").map { it.asJsonObject }.single { it.get("personId").asLong == 101L }
        assertEquals("coaches", grace.get("category").asString)
    }

    @Test
    fun aGroupRenamedInTheDialogAndThenDeletedLeavesTheListAndTheBackend() {
        // Adds persons 103 to 105 as doers to group 1 in the stub backend.
        StubBackend.addTo("groups", "groupId", 1, "_members", (103..105).map { mapOf("personId" to it, "category" to "doers") })
        // Leaving the People tab and reopening it loads the groups again.
        main.binding.bottomNavigationView.selectedItemId = R.id.feed_nav_graph
        groups = groupsPage() // loaded again: five members, four faces
        val list = groups.binding.rvBuyerGroups
        idleUntil { names(list).takeIf { it == listOf("Acme Cloud deal") } }
        assertEquals("5 Member(s)", rows(list)[0].findViewById<TextView>(R.id.tvMembers).text.toString())
        Launch.draw(list)
        // The rename dialog's new name must appear in the row and in the backend.
        rows(list)[0].findViewById<View>(R.id.ivRename).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.editText).setText("Acme renewal")
        dialog.findViewById<View>(R.id.ok).performClick()
        idleUntil { names(list).takeIf { it == listOf("Acme renewal") } }
        assertEquals(listOf("Acme renewal"), storedNames())

        // Deleting asks for confirmation. The positive button must empty the list, set the count
        // header to zero and leave no stored groups.
        Launch.tap(rows(list)[0].findViewById(R.id.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { names(list).takeIf { it.isEmpty() } }
        assertEquals("Buyer Groups (0)", groups.binding.noOfGroups.text.toString())
        assertEquals(emptyList<String>(), storedNames())
    }

    @Test
    fun aGroupCreatedFromTheFabWithAPickedPersonOpensItsDetailAndTopsTheList() {
        // The fab opens AddGroupBottomSheet. The test waits for its first visible followed person
        // and picks that row.
        groups.binding.fab.performClick()
        val sheet = idleUntil { host().childFragmentManager.fragments.filterIsInstance<AddGroupBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        val member = idleUntil { sheet.followedPeopleAdapter.visibleMembers.firstOrNull() }
        rows(sheet.binding.rvPeople)[0].findViewById<View>(R.id.tvAddGroupMember).performClick() // ClickDispatcher 14
        // Picking one person must set the member count to one.
        assertEquals("Add Members (1)", sheet.binding.addMemberCount.text.toString())
        sheet.binding.etGroupName.setText("Grace's circle")
        sheet.binding.tvCreate.performClick()
        // Create must navigate to dorneRexDetail with the new name. It must also store the group
        // with the picked person first and put the group at index 0 of the page's list.
        val entry = idleUntil { host().navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.dorneRexDetail } }
        assertEquals("Grace's circle", entry.arguments!!.getString("groupName"))
        val created = StubBackend.storedGroups("ada").single { it.get("groupName").asString == "Grace's circle" }
        assertEquals(member.personId.toString(), created.getAsJsonArray("_members")[0].asJsonObject.get("personId").asString)
        assertEquals("Grace's circle", groups.buyerGroups[0].groupName)
    }

    @Test
    fun aMembersReasonEditedInTheSheetIsShownAndSaved() {
        // The reasons sheet is opened directly by navigation, with its ids passed as strings.
        host().navController.navigate(R.id.action_global_reasonsBottomSheet, bundleOf("groupId" to "1", "groupName" to "Acme Cloud deal", "personId" to "101"))
        val sheet = idleUntil { host().childFragmentManager.fragments.filterIsInstance<ReasonsBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        val list = sheet.binding.recyclerView
        val texts = { rows(list).map { it.findViewById<TextView>(R.id.text).text.toString() } }
        // The sheet starts with the single stored reason.
        idleUntil { texts().takeIf { it == listOf("Signs every contract above \$100k") } }
        // The edit dialog's Cancel (FragmentClickListener 13) closes it; the reason stays.
        Launch.tap(rows(list)[0].findViewById(R.id.edit))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        // editDialog is the sheet's own reference to the edit dialog; it must be closed after
        // Cancel.
        assertFalse(sheet.editDialog!!.isShowing)
        // The reopened editor shows the member's name. Proceed must save the changed text both to
        // the list and to the backend's first stored reason.
        Launch.tap(rows(list)[0].findViewById(R.id.edit))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Grace Hopper", dialog.findViewById<TextView>(R.id.name).text.toString())
        dialog.findViewById<EditText>(R.id.reasonBox).setText("Signs every contract above \$50k")
        dialog.findViewById<View>(R.id.proceed).performClick()
        idleUntil { texts().takeIf { it == listOf("Signs every contract above \$50k") } }
        val reason = StubBackend.storedGroups("ada")[0].getAsJsonArray("_reasons")[0].asJsonObject
        assertEquals("Signs every contract above \$50k", reason.get("text").asString)
    }

    @Test
    fun theMemberDetailAsksForTheCategorysNextPageAtItsEnd() {
        // addCopies returns the new people's ids, and each is filed as a doer in group 1.
        val doers = StubBackend.addCopies("people", "personId", 101, "personName", 11).map { mapOf("personId" to it, "category" to "doers") }
        StubBackend.addTo("groups", "groupId", 1, "_members", doers) // 12 doers
        val members = openGroupMembers()
        idleUntil { sections(members).takeIf { it.containsKey("Doers") } }
        rows(members.binding.rvBuyerGroups).first { it.findViewById<TextView>(R.id.tvDoers).text.toString() == "Doers" }.findViewById<View>(R.id.tvMore).performClick()
        val detail = idleUntil { host().childFragmentManager.primaryNavigationFragment as? PeopleDetailFragment }
        // Scrolling until the twelfth person shows must leave all 12 loaded in the fragment's
        // members.
        Launch.scrollUntilShown(detail.binding.rvBuyerGroups, "Grace Hopper 12")
        assertEquals(12, detail.members.size)
    }
}
