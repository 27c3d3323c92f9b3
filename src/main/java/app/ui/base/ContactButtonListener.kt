package app.ui.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.NavController
import com.elverel.app.R

/**
 * The contact dialog's button: "Contact us" writes to the contact address, "Schedule a demo" opens
 * the call-to-action page. The dialog closes either way.
 */
class ContactButtonListener(
    private val isContactUs: Boolean,
    private val activity: BaseBindingActivity<*>,
    private val callToAction: String,
    private val controller: NavController?,
    private val contactEmail: String,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (isContactUs) {
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contactEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + "- Enterprise Account Inquiry")
            activity.startActivity(Intent.createChooser(emailIntent, "Send Email"))
        } else {
            activity.openUrl(callToAction)
        }
    }
}
