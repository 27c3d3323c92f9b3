/*
 * Callback that receives a person notes fragment instance.
 */
package app.notes;

import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonNotesFragment;

public interface PersonNotesCallback {
    void onNotesFragment(PersonNotesFragment fragment);
}
