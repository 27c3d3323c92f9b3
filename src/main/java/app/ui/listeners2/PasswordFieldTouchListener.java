/*
 * Flips a password field between masked and unmasked when a finger lifts over its trailing icon,
 * on one of three screens picked by kind. The listener holds no mode of its own. Each screen keeps
 * a boolean recording the current mode, and the listener reads and inverts it, sets input type 129
 * or 128, and re-sets the ic_show_pass drawable. Only the change-password sheet is told to update
 * its button afterwards.
 */
package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elverel.app.R;
import com.elverel.app.ui.accountSettings.ChangePasswordBottomSheet;
import com.elverel.app.ui.auth.forgot.ResetPasswordFragment;
import com.elverel.app.ui.auth.signup.SignUpFragment;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects a ChangePasswordBottomSheet (passwordEditText) and kind 1 a ResetPasswordFragment
 * (confirmPasswordEditText). Any other kind expects a SignUpFragment (passwordEditText). A mismatch
 * fails at the cast.
 */
public final class PasswordFieldTouchListener
implements View.OnTouchListener {
    /**
     * Stored as Object and cast per touch, so a wrong pairing of fragment and kind shows up only
     * as a ClassCastException on the first touch.
     */
    public final Object target;
    public final int kind;

    public PasswordFieldTouchListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    // A tap on the trailing drawable of the field toggles password visibility
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Stays false unless the release hits the icon, so other events fall through to the view's
        // own handling.
        boolean handled = false;
        switch (this.kind) {
            // Reached only for kinds other than 0 and 1, because Java checks case labels before
            // default whatever their written order.
            default: {
                SignUpFragment fragment = (SignUpFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // rawX must be at least getRight() minus the width of drawable index 2, the
                // right-hand one; with 900 and 36 that is 864. With no right drawable, getBounds()
                // fails on null.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= fragment.getBinding().passwordEditText.getRight()
                        - fragment.getBinding().passwordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // isTermsAccepted is the field SignUpFragment uses as the password field's
                    // mode flag here; true pairs with 128 and false with 129.
                    if (fragment.isTermsAccepted) {
                        fragment.isTermsAccepted = false;
                        fragment.getBinding().passwordEditText.setInputType(129);
                        // The font is re-applied after switching to 129 (TYPE_CLASS_TEXT |
                        // TYPE_TEXT_VARIATION_PASSWORD), as an input-type change can replace the
                        // typeface.
                        fragment.getBinding().passwordEditText.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
                    } else {
                        fragment.isTermsAccepted = true;
                        fragment.getBinding().passwordEditText.setInputType(128);
                    }
                    fragment.getBinding().passwordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    handled = true;
                }
                return handled;
            }
            case 1: {
                // Kind 1 works on the reset screen's confirm field, not its password field.
                ResetPasswordFragment fragment = (ResetPasswordFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= fragment.getBinding().confirmPasswordEditText.getRight()
                        - fragment.getBinding().confirmPasswordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // isSubmitting stands for the confirm field's mode in ResetPasswordFragment,
                    // with true pairing with 128.
                    if (fragment.isSubmitting) {
                        fragment.isSubmitting = false;
                        fragment.getBinding().confirmPasswordEditText.setInputType(129);
                        fragment.getBinding().confirmPasswordEditText.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
                    } else {
                        fragment.isSubmitting = true;
                        fragment.getBinding().confirmPasswordEditText.setInputType(128);
                    }
                    fragment.getBinding().confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    handled = true;
                }
                return handled;
            }
            case 0: {
                ChangePasswordBottomSheet sheet = (ChangePasswordBottomSheet)this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= sheet.getBinding().passwordEditText.getRight()
                        - sheet.getBinding().passwordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // hasNewPassword holds the state for passwordEditText, and the same 128/129 pairing
                    // applies.
                    if (sheet.hasNewPassword) {
                        sheet.hasNewPassword = false;
                        sheet.getBinding().passwordEditText.setInputType(129);
                        sheet.getBinding().passwordEditText.setTypeface(ResourcesCompat.getFont(sheet.requireContext(), R.font.roboto_medium));
                    } else {
                        sheet.hasNewPassword = true;
                        sheet.getBinding().passwordEditText.setInputType(128);
                    }
                    sheet.getBinding().passwordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    // Refreshes the sheet's button after every hit, whichever way the toggle went.
                    sheet.updateButtonState();
                    handled = true;
                }
                // Returns true only on a hit, consuming the release.
                return handled;
            }
        }
    }
}
