/*
 * Dialog button handler that deletes the note at a fixed row position: it records that position on
 * the notes fragment, then asks the fragment's view model to delete the note by its id.
 */
package app.notes;

import android.content.DialogInterface;

import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonNotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotesDeleteListener implements DialogInterface.OnClickListener {
    public final PersonNotesFragment fragment;
    public final int position;

    public NotesDeleteListener(PersonNotesFragment personNotesFragment, int position) {
        this.fragment = personNotesFragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        PersonNotesFragment personNotesFragment = this.fragment;
        int position = this.position;

        Intrinsics.checkNotNullParameter(personNotesFragment, "this$0");
        // The position is stored before the request, and it is stored even when no id is found.
        personNotesFragment.setPendingPosition(position);
        // Read from the fragment's notes list, so the position must still be in range when the
        // button is clicked.
        Integer noteId = personNotesFragment.getNotes().get(position).getComment() != null ? personNotesFragment.getNotes().get(position).getComment().getNoteId() : null;
        String appName = personNotesFragment.getResources().getString(com.elverel.app.R.string.one_signal_app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "resources.getString(R.string.one_signal_app_name)");
        if (noteId != null) {
            personNotesFragment.getViewModel().deleteNotesList(String.valueOf(noteId), appName);
        }

    }
}
