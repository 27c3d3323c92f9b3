/*
 * Covers a followed person's notes and the note sheet with @mention suggestions, for "ada" against
 * StubBackend. openNotes reaches Grace Hopper's notes through the People tab, her insights card
 * and its notes button, then waits until both of her stored notes are listed. current() takes the
 * top fragment of the nav host, which is how both the notes screen and an open sheet are found.
 * Each test ends by comparing the list or the sheet with the note texts the stub server holds for
 * person 101.
 */
package com.elverel.app.ui.dashboard.people

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonNotesFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment
import com.elverel.app.xiQHiltApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** A person's notes, opened from the person card's notes button (People → a followed person), and the @mention note sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class PersonNotesJobsTest {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        main = Launch.fromLauncher() as MainActivity
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * The last fragment added to the nav host's child manager is treated as the one on screen; it
     * is null while nothing is hosted.
     */
    private fun current(): Fragment? = main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /** People → Grace Hopper in People I Follow → her card's notes button on the insights tab. */
    private fun openNotes(): PersonNotesFragment {
        Launch.tap(main.binding.bottomNavigationView.findViewById(R.id.people_nav_graph))
        // The People list is tapped only once its adapter reports at least one row.
        val people = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<PeoplesFragment>().firstOrNull()?.takeIf { (it.view != null) && (it.binding.rvPeople.adapter?.itemCount ?: 0) > 0 } }
        Launch.tap(people.binding.rvPeople, 0, R.id.itemLayout)
        // Waits for the insights page's bookmark button to be shown, since the card uses it as the
        // notes button.
        val card = idleUntil { Launch.allFragments(main.supportFragmentManager).filterIsInstance<PersonalityInsightFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.bookmarkButton?.takeIf { it.isShown } }
        assertEquals("Notes", card.text.toString()) // she has notes
        Launch.tap(card)
        // Grace has two notes stored, so the wait ends once both rows are in the RecyclerView.
        return idleUntil { (current() as? PersonNotesFragment)?.takeIf { it.binding.recyclerView.childCount == 2 } }
    }

    /**
     * Returns the attached child view at position i, so only rows currently laid out can be read.
     */
    private fun PersonNotesFragment.row(i: Int) = binding.recyclerView.getChildAt(i)

    /** The note sheet, once it is open. */
    private fun sheet() = idleUntil { (current() as? PersonMentionBottomSheetFragment)?.takeIf { it.view != null } }

    @Test
    fun notesListTheirTextsAndDeleteAfterConfirming() {
        val notes = openNotes()
        assertEquals("Prefers email over calls.", notes.row(0).findViewById<TextView>(R.id.note).text.toString())
        // Deleting needs confirmation; only the dialog's positive button removes the note.
        notes.row(0).findViewById<TextView>(R.id.delete).performClick()
        val dialog = idleUntil { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { notes.binding.recyclerView.takeIf { it.childCount == 1 } }
        // The server then keeps only the other note.
        assertEquals(listOf("Met at the cloud summit; follow up in April."), StubBackend.noteTexts("ada", 101))
    }

    @Test
    fun typingAtSuggestsOrgPeopleAndSaveStoresTheNoteWithTheMention() {
        val list = openNotes()
        Launch.tap(list.row(0).findViewById(R.id.edit)) // an edit left unsaved
        // Backing out of the edit sheet leaves the note unchanged; the final assertion shows that
        // the second row still holds the original text.
        sheet().requireDialog().onBackPressed()
        idleUntil { current() as? PersonNotesFragment }.onOptionsItemSelected(RoboMenuItem(R.id.action_notes)) // the notes screen's "Add note"
        val sheet = sheet()
        val box = sheet.binding.reasonBox
        box.setText("Ask @Al")
        // The cursor is moved to the end so that the appended letter lands after "@Al", making the
        // mention text "@Ala".
        box.setSelection(box.length())
        box.append("a") // typed at the cursor
        // The first suggestion is taken once the org list has drawn a row.
        val suggestion = idleUntil { sheet.binding.orgList.getChildAt(0) }
        assertEquals("Alan Turing", suggestion.findViewById<TextView>(R.id.name).text.toString())
        suggestion.performClick()
        // Picking the suggestion replaces the @-prefixed word with the full name.
        assertEquals("Ask Alan Turing", box.text.toString())
        sheet.binding.proceed.performClick()
        // The saved note brings the server's count for person 101 to three, with the newest note
        // first.
        idleUntil { StubBackend.noteTexts("ada", 101).takeIf { it.size == 3 } }
        assertEquals("Ask Alan Turing", StubBackend.noteTexts("ada", 101)[0])
        val notes = idleUntil { (current() as? PersonNotesFragment)?.takeIf { it.binding.recyclerView.childCount == 3 } } // the sheet hands the saved note back
        assertEquals(listOf("Ask Alan Turing", "Prefers email over calls."), (0..1).map { notes.row(it).findViewById<TextView>(R.id.note).text.toString() })
    }

    @Test
    fun editSavesTheNewTextAndTheRowShowsIt() {
        val notes = openNotes()
        Launch.tap(notes.row(0).findViewById(R.id.edit))
        val sheet = sheet()
        // The sheet opens with the note's current text, so appending keeps the old text in front.
        assertEquals("Prefers email over calls.", sheet.binding.reasonBox.text.toString())
        sheet.binding.reasonBox.append(" Weekly.")
        Launch.tap(sheet.binding.proceed)
        idleUntil { current() as? PersonNotesFragment }
        idleUntil { notes.row(0).findViewById<TextView>(R.id.note).text.toString().takeIf { it == "Prefers email over calls. Weekly." } }
        assertEquals("Prefers email over calls. Weekly.", StubBackend.noteTexts("ada", 101)[0])
    }
}
