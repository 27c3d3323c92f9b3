/*
 * Once a reasons dialog is shown, finds the material bottom-sheet container inside it and forces
 * its behavior to the expanded state, so the sheet opens at full height instead of peeking.
 */
package reasons;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Opens the reasons sheet fully expanded once its dialog shows. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ReasonsBottomSheet sheet;
    public final int kind;

    public DialogShowListener(ReasonsBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The cast requires the shown dialog to be a BottomSheetDialog; any other dialog throws
        // ClassCastException.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
