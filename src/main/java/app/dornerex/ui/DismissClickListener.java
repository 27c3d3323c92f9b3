package app.dornerex.ui;

import android.app.Dialog;
import android.view.View;

import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet;
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment;

/**
 * A {@link View.OnClickListener} that dismisses a dialog or dialog-fragment:
 *   <ul>
 *     <li>kind 0 — {@link #target} is a {@link Dialog}</li>
 *     <li>kind 1 — {@link #target} is an {@link AddGroupBottomSheet}</li>
 *     <li>any other kind — {@link #target} is a {@link PeopleDetailFragment} whose category dialog is dismissed</li>
 *   </ul>
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind requires. A mismatch throws ClassCastException only on
     * the first click, not here.
     */
    public DismissClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The branch is fixed by kind at construction, so one class serves all three dismiss
        // buttons.
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            }
            case 1: {
                AddGroupBottomSheet sheet = (AddGroupBottomSheet) target;
                int defaultFlag = AddGroupBottomSheet.DEFAULT_FLAG;
                sheet.dismiss();
                break;
            }
            default: {
                PeopleDetailFragment fragment = (PeopleDetailFragment) target;
                int defaultValue = PeopleDetailFragment.DEFAULT_VALUE;
                // categoryDialog may be null, for example before it is shown; the click then does
                // nothing.
                Dialog dialog = fragment.categoryDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
