/*
 * Ties a person's notes paging to the endless-scroll base class. isLastPage and isLoading read the
 * fragment's flags, and loadMore marks a load in progress, advances the fragment's page and
 * requests it.
 */
package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.R
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonNotesFragment

/** Loads the next page of a person's notes when the list is scrolled to its end. */
class NotesScrollListener(val fragment: PersonNotesFragment, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = !fragment.hasMorePages

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        // The page is raised before the request, so loadNotes gets the new number as text, e.g.
        // page 1 asks for "2".
        fragment.isLoading = true
        fragment.page += 1
        fragment.loadNotes(fragment.page.toString(), fragment.personId, "person", fragment.resources.getString(R.string.one_signal_app_name))
    }
}
