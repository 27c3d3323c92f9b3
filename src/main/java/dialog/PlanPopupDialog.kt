package dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * The plan popup shown when the user's plan does not cover an action: its heading and text, and a
 * button that writes to the contact address.
 */
fun showPlanPopupDialog(
    context: Context,
    heading: String,
    contactEmail: String,
    contactEmail2: String,
    cancelable: Boolean,
    text: String
) {
    AlertDialog.Builder(context)
        .setTitle(heading)
        .setMessage(text)
        .setCancelable(cancelable)
        .setPositiveButton("Contact us") { _, _ ->
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$contactEmail")))
        }
        .setNegativeButton("Close", null)
        .show()
}
