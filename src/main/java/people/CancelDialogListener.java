package people;

import android.content.DialogInterface;

import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Stateless, so a single shared instance serves every dialog.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        PeoplesFragment fragment = PeoplesFragment.instance;
        // cancel() dismisses the dialog and also fires any OnCancelListener set on it.
        dialogInterface.cancel();
    }
}
