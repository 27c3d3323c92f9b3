/*
 * Dialog button listener that cancels the dialog it is attached to. Its three kinds differ only in
 * which shared instance is used, since each branch calls cancel().
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class DialogCancelListener
implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instances, one per kind, which callers can reuse instead of allocating new
     * ones.
     */
    public static final DialogCancelListener ACCOUNT_SETTINGS_CANCEL = new DialogCancelListener(0);
    public static final DialogCancelListener DEFAULT_CANCEL = new DialogCancelListener(2);
    public static final DialogCancelListener MY_ACCOUNTS_CANCEL = new DialogCancelListener(1);
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                dialogInterface.cancel();
                return;
            }
            case 1: {
                dialogInterface.cancel();
                return;
            }
            default: {
                dialogInterface.cancel();
                return;
            }
        }
    }
}
