package reports;

import android.view.View;

import com.elverel.app.data.model.Notes;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

/** The reason edit dialog's proceed button (kind 2): submits the edited reason of the row at position. */
public final class SubmitClickHandler implements View.OnClickListener {
    public final ReasonsBottomSheet sheet;
    public final Notes notes;
    public final int position;
    public final int kind;

    public SubmitClickHandler(ReasonsBottomSheet sheet, Notes notes, int position, int kind) {
        this.sheet = sheet;
        this.notes = notes;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReasonsBottomSheet.onSubmitClick(sheet, notes, position, view);
    }
}
