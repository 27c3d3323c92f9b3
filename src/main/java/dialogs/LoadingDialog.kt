package dialogs

import android.app.Dialog
import android.content.Context

/** A plain progress dialog; screens hold one while a request runs. */
class LoadingDialog(context: Context) : Dialog(context)
