/*
 * Text watcher for the mention sheet's text box that keeps the save button and the length error in
 * step with the text after every change. In edit mode it also disables saving while the trimmed
 * text still equals the note's stored comment text.
 */
package app.notes;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.elverel.app.R;
import com.elverel.app.data.model.NotesComment;
import com.elverel.app.data.model.NotesResult;
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment;

import app.db.migration.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class MentionTextWatcher implements TextWatcher {

    public final PersonMentionBottomSheetFragment fragment;
    public final boolean editMode;

    public MentionTextWatcher(PersonMentionBottomSheetFragment fragment, boolean editMode) {
        this.fragment = fragment;
        this.editMode = editMode;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

        PersonMentionBottomSheetFragment f = this.fragment;
        boolean e = this.editMode;

        String trimmedText = StringsKt.trim(f.getBinding().reasonBox.getText().toString()).toString();
        // Save is enabled when the trimmed text is non-empty and the raw length, spaces included,
        // is at most 2000: 2000 characters enable it, while 2001 disable it and show the error.
        if (!(trimmedText.length() == 0) && f.getBinding().reasonBox.getText().length() <= 2000) {
            String saveLabel = f.getString(R.string.save);
            Intrinsics.checkNotNullExpressionValue(saveLabel, "getString(R.string.save)");
            f.updateProceedButton(true, saveLabel);
            TextView textView = f.getBinding().errorReason;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.errorReason");
            AppUtils.hide(textView);
        } else {
            String saveLabel = f.getString(R.string.save);
            Intrinsics.checkNotNullExpressionValue(saveLabel, "getString(R.string.save)");
            f.updateProceedButton(false, saveLabel);
            // Empty or blank text only disables saving; the error appears only for text over the
            // limit.
            if (f.getBinding().reasonBox.getText().length() > 2000) {
                TextView errorView = f.getBinding().errorReason;
                Intrinsics.checkNotNullExpressionValue(errorView, "binding.errorReason");
                AppUtils.show(errorView);
            }
        }
        // Edit mode runs after the checks above, so an unchanged note stays disabled even when it
        // is valid; the stored comment text is compared as stored, without trimming.
        if (e) {
            String currentText = StringsKt.trim(f.getBinding().reasonBox.getText().toString()).toString();
            NotesResult note = f.getNote();
            NotesComment comment = note != null ? note.getComment() : null;
            if (Intrinsics.areEqual(currentText, comment != null ? comment.getText() : null)) {
                String saveLabel = f.getString(R.string.save);
                Intrinsics.checkNotNullExpressionValue(saveLabel, "getString(R.string.save)");
                f.updateProceedButton(false, saveLabel);
            }
        }

    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

}
