/*
 * Toggles masking of a password field when the user lifts a finger over the field's end drawable,
 * on one of two screens picked by kind. Kind 0 drives the confirm field of a
 * ChangePasswordBottomSheet and also refreshes that sheet's button state; any other kind drives
 * the password field of a ResetPasswordFragment. Each screen keeps the current mode in a boolean
 * it owns, and this listener reads and flips that boolean on every hit.
 */
package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elverel.app.R;
import com.elverel.app.ui.accountSettings.ChangePasswordBottomSheet;
import com.elverel.app.ui.auth.forgot.ResetPasswordFragment;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeOrResetPasswordTouchListener
implements View.OnTouchListener {
    /**
     * Held as Object and cast on each touch, so it must match kind: kind 0 needs a
     * ChangePasswordBottomSheet and anything else a ResetPasswordFragment, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ChangeOrResetPasswordTouchListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    // A tap on the trailing drawable of the field toggles password visibility
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        switch (this.kind) {
            case 0: {
                ChangePasswordBottomSheet sheet = (ChangePasswordBottomSheet)this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The hit test checks x only. Index 2 of getCompoundDrawables is the right-hand
                // drawable, so with getRight() 1000 and a 48-wide drawable, a release at rawX 952
                // or more counts. That drawable must be set, or getBounds() fails on null.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= sheet.getBinding().confirmPasswordEditText.getRight()
                        - sheet.getBinding().confirmPasswordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // isSubmitting is the mode flag for confirmPasswordEditText here: true pairs
                    // with input type 128 and false with 129.
                    if (sheet.isSubmitting) {
                        sheet.isSubmitting = false;
                        // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD. The font is
                        // re-applied after it because changing the input type can replace the
                        // field's typeface.
                        sheet.getBinding().confirmPasswordEditText.setInputType(129);
                        sheet.getBinding().confirmPasswordEditText.setTypeface(ResourcesCompat.getFont(sheet.requireContext(), R.font.roboto_medium));
                    } else {
                        sheet.isSubmitting = true;
                        sheet.getBinding().confirmPasswordEditText.setInputType(128);
                    }
                    sheet.getBinding().confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    // Rechecks the sheet's button, since the confirm field's mode has just
                    // changed.
                    sheet.updateButtonState();
                    handled = true;
                }
                // False for down events, moves and releases off the icon, so the EditText still
                // gets them for focus and cursor placement.
                return handled;
            }
            default: {
                ResetPasswordFragment fragment = (ResetPasswordFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= fragment.getBinding().passwordEditText.getRight()
                        - fragment.getBinding().passwordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    if (fragment.isConfirmEnabled) {
                        fragment.isConfirmEnabled = false;
                        fragment.getBinding().passwordEditText.setInputType(129);
                        fragment.getBinding().passwordEditText.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
                    } else {
                        fragment.isConfirmEnabled = true;
                        fragment.getBinding().passwordEditText.setInputType(128);
                    }
                    fragment.getBinding().passwordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    handled = true;
                }
                return handled;
            }
        }
    }
}
