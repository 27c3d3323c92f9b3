package com.elverel.app.ui.auth.forgot

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.elverel.app.R

/**
 * Touch and focus helpers of the password screens.
 */
object BaseActivity {
    /**
     * A touch on the field's right-hand drawable shows or hides the password and swaps the icon;
     * returns true when the touch was on the icon.
     */
    fun checkDrawableTouch(context: Context, field: EditText, event: MotionEvent): Boolean {
        val icon = field.compoundDrawables[2] ?: return false
        if (event.rawX < field.right - icon.bounds.width()) return false
        val selection = field.selectionEnd
        val hidden = field.transformationMethod is PasswordTransformationMethod
        field.transformationMethod =
            if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        field.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, if (hidden) R.drawable.password_visible else R.drawable.password_icon),
            null
        )
        field.setSelection(selection)
        return true
    }

    fun clearFocus(view: View) = view.clearFocus()
}
