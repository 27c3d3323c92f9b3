/*
 * Cancels the dialog whose button was clicked; one stateless shared INSTANCE can serve every such
 * button.
 */
package people;

import android.content.DialogInterface;


public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
