/*
 * Dismisses the Dialog given at construction on every click, whichever view was clicked.
 */
package app.dornerex.ui2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

  private Dialog dialog;

  public DialogDismissListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public final void onClick(View view) {

    Dialog dialog = this.dialog;
    dialog.dismiss();
  }
}
