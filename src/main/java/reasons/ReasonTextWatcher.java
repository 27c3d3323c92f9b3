/*
 * On every edit, compares the trimmed input with the trimmed text of the sheet's saved comment and
 * tells the sheet whether the proceed button, labelled done, should be enabled.
 */
package reasons;

import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.app.R;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

import kotlin.text.StringsKt;

/** Enables the edit dialog's proceed button only for a non-blank reason that differs from the saved one. */
public final class ReasonTextWatcher implements TextWatcher {
    public final ReasonsBottomSheet sheet;

    public ReasonTextWatcher(ReasonsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = StringsKt.trim(String.valueOf(editable)).toString();
        String saved = sheet.getNotes().getComment() != null ? String.valueOf(sheet.getNotes().getComment().getText()).trim() : "";
        // E.g. saved "Late" and input " Late " trim to equal strings, so the button stays off;
        // blank input also keeps it off.
        sheet.updateProceedButton(text.length() > 0 && !text.equals(saved), sheet.getString(R.string.done));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
