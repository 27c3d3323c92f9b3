/*
 * Makes a bottom sheet open at full height by switching its behaviour to expanded each time the
 * dialog is shown.
 */
package dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet fully expanded when its dialog shows. */
class DialogShowListener(val target: Any, val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // A dialog that is not a BottomSheetDialog fails the cast; if the sheet frame is not
        // found, the method returns and the sheet keeps its default state.
        val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
