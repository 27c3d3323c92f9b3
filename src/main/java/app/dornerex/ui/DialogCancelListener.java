/*
 * Dialog button listener that cancels the dialog it is attached to. Both shared instances, CANCEL
 * and CANCEL_DETAIL, end by calling cancel, so the kind does not change the visible result.
 */
package app.dornerex.ui;

import android.content.DialogInterface;

import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment;

/**
 * Cancels the dialog whose button was clicked.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind reaches dialog.cancel(), and the which argument is never read.
        switch (kind) {
            case 0:
                dialog.cancel();
                break;
            default:
                int detailValue = PeopleDetailFragment.DEFAULT_VALUE;
                dialog.cancel();
                break;
        }
    }

    public static final DialogCancelListener CANCEL = new DialogCancelListener(0);
    public static final DialogCancelListener CANCEL_DETAIL = new DialogCancelListener(1);
}
