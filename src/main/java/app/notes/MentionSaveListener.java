/*
 * Save handler for the mention bottom sheet. It rebuilds the sheet's list of person mentions from
 * the mention spans in the text box and hands that list to the sheet's entities. It then asks the
 * sheet's view model either to update an existing note or to add a new one. The editing flag given
 * at construction picks the call, and the result passed in supplies the original comment for the
 * unchanged-text check and the note id.
 */
package app.notes;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.elverel.app.R;
import com.elverel.app.data.model.Entities;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.Indexes;
import com.elverel.app.data.model.NotesComment;
import com.elverel.app.data.model.NotesResult;
import com.elverel.app.data.model.PersonInfo;
import com.elverel.app.data.model.PersonMentions;
import com.elverel.app.spyglass.mentions.MentionSpan;
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MentionSaveListener implements View.OnClickListener {
    public final PersonMentionBottomSheetFragment fragment;

    public final NotesResult result;

    public final boolean editing;

    public MentionSaveListener(PersonMentionBottomSheetFragment fragment, NotesResult result, boolean editing) {
        this.fragment = fragment;
        this.result = result;
        this.editing = editing;
    }

    @Override
    public void onClick(View v) {

        PersonMentionBottomSheetFragment f = this.fragment;
        NotesResult r = this.result;
        boolean e = this.editing;

        Intrinsics.checkNotNullParameter(f, "this$0");
        // The list is cleared first so mentions deleted from the text do not survive from an
        // earlier save.
        f.getPersonMentions().clear();
        Editable editableText = f.getBinding().reasonBox.getEditableText();
        // Spans are read from the editable, but their start offsets are taken from this copy of
        // the whole text.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editableText.subSequence(0, f.getBinding().reasonBox.getText().length());
        Object[] spans = editableText.getSpans(0, f.getBinding().reasonBox.getText().length(), MentionSpan.class);
        MentionSpan[] mentionSpans = (MentionSpan[]) spans;
        if (mentionSpans.length > 0) {
            int[] starts = new int[mentionSpans.length];
            int[] lengths = new int[mentionSpans.length];
            int length = mentionSpans.length;
            for (int i = 0; i < length; i++) {
                starts[i] = spannableStringBuilder.getSpanStart(mentionSpans[i]);
                // Each mention's end is its start plus the person's name length, so a three-letter
                // name starting at offset 6 is stored as indexes 6 to 9; a null name fails the
                // not-null check below.
                String personName = ((Executive) mentionSpans[i].mentionable).getPersonName();
                Intrinsics.checkNotNull(personName != null ? Integer.valueOf(personName.length()) : null);
                lengths[i] = personName.length();
                String mentionedId = String.valueOf(((Executive) mentionSpans[i].mentionable).getPersonId());
                String mentionedName = String.valueOf(((Executive) mentionSpans[i].mentionable).getPersonName());
                // Every mention is recorded with the fixed type EXECUTIVE and the span's own id
                // and name.
                f.getPersonMentions().add(new PersonMentions(new PersonInfo(mentionedId, "EXECUTIVE", mentionedName), new Indexes(starts[i], lengths[i] + starts[i])));
            }
        }
        Entities entities = f.getEntities();
        // With no entities object on the sheet, the rebuilt list stays only on the sheet.
        if (entities != null) {
            entities.setPersonMentions(f.getPersonMentions());
        }

        String trimmedText = StringsKt.trim(f.getBinding().reasonBox.getText().toString()).toString();
        NotesComment comment = r != null ? r.getComment() : null;
        // Nothing is sent when the trimmed text is empty or equals the trimmed original comment
        // text, so a change limited to mentions with identical text is not saved.
        if (trimmedText.length() > 0) {
            if (!Intrinsics.areEqual(StringsKt.trim(f.getBinding().reasonBox.getText().toString()).toString(), StringsKt.trim(String.valueOf(comment != null ? comment.getText() : null)).toString())) {
                if (e) {
                    // An edit with no comment or no note id does nothing.
                    if (comment == null || comment.getNoteId() == null) {
                        return;
                    }
                    String noteId = String.valueOf(comment.getNoteId());
                    String noteText = StringsKt.trim(f.getBinding().reasonBox.getText().toString()).toString();
                    Entities updateEntities = f.getEntities();
                    String appName = f.getResources().getString(R.string.one_signal_app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "resources.getString(R.string.one_signal_app_name)");
                    f.getViewModel().updateNotesList(noteId, noteText, "notes", updateEntities, appName);
                    return;
                }
                // A new note needs the sheet's person id; when it was never set, the
                // uninitialized-property exception is thrown.
                String personId = f.getPersonId();
                if (personId != null) {
                    String noteText = StringsKt.trim(f.getBinding().reasonBox.getText().toString()).toString();
                    Entities saveEntities = f.getEntities();
                    String appName = f.getResources().getString(R.string.one_signal_app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "resources.getString(R.string.one_signal_app_name)");
                    f.getViewModel().addNotesList(personId, noteText, "notes", saveEntities, appName);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("personId");
                throw null;
            }
        }
    }


}
