/*
 * Toggles password masking when a release lands on the end drawable of one of three password
 * fields, each on a different screen chosen by kind. On a hit it flips a boolean owned by the
 * screen, switches the field's input type between 128 and 129, restores the font when masking and
 * sets the ic_show_pass drawable. The change-password sheet also refreshes its button state. Other
 * touches are left to the EditText by returning false.
 */
package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elverel.app.R;
import com.elverel.app.ui.accountSettings.ChangePasswordBottomSheet;
import com.elverel.app.ui.auth.login.LoginFragment;
import com.elverel.app.ui.auth.signup.SignUpFragment;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects a ChangePasswordBottomSheet (oldPasswordEditText) and kind 1 a LoginFragment
 * (passwordEditText). Any other kind expects a SignUpFragment (confirmPasswordEditText). A mismatch
 * fails at the cast.
 */
public final class LoginOrSignUpPasswordTouchListener
implements View.OnTouchListener {
    /**
     * Cast on every touch to the type that kind names, so one instance serves one screen only.
     */
    public final Object target;
    public final int kind;

    /**
     * Takes any Fragment, so the match between fragment and kind is first checked at the first
     * touch.
     */
    public LoginOrSignUpPasswordTouchListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    // A tap on the trailing drawable of the field toggles password visibility
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        switch (this.kind) {
            // Placed first but still taken only when kind is neither 0 nor 1, because a Java
            // switch tries its case labels before default whatever their written order.
            default: {
                SignUpFragment fragment = (SignUpFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The hit zone starts at the field's right edge minus the end drawable's width;
                // with 720 and 40 that is rawX 680 and up. It needs a right drawable, or
                // getBounds() fails on null.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= fragment.getBinding().confirmPasswordEditText.getRight()
                        - fragment.getBinding().confirmPasswordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // isLoading is the flag SignUpFragment uses for its confirm field here, with
                    // true pairing with type 128.
                    if (fragment.isLoading) {
                        fragment.isLoading = false;
                        // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD. The font follows
                        // because changing the input type can swap the typeface.
                        fragment.getBinding().confirmPasswordEditText.setInputType(129);
                        fragment.getBinding().confirmPasswordEditText.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
                    } else {
                        fragment.isLoading = true;
                        // 128 sets the password variation bits with no text class, and the font is
                        // not re-applied on this branch.
                        fragment.getBinding().confirmPasswordEditText.setInputType(128);
                    }
                    // The same ic_show_pass icon is applied whichever way the toggle went.
                    fragment.getBinding().confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    handled = true;
                }
                return handled;
            }
            case 1: {
                LoginFragment fragment = (LoginFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= fragment.getBinding().passwordEditText.getRight()
                        - fragment.getBinding().passwordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // isPasswordVisible holds the login field's mode, with true pairing with 128.
                    if (fragment.isPasswordVisible) {
                        fragment.isPasswordVisible = false;
                        fragment.getBinding().passwordEditText.setInputType(129);
                        fragment.getBinding().passwordEditText.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
                    } else {
                        fragment.isPasswordVisible = true;
                        fragment.getBinding().passwordEditText.setInputType(128);
                    }
                    fragment.getBinding().passwordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    handled = true;
                }
                return handled;
            }
            case 0: {
                ChangePasswordBottomSheet sheet = (ChangePasswordBottomSheet)this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= sheet.getBinding().oldPasswordEditText.getRight()
                        - sheet.getBinding().oldPasswordEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // hasOldPassword holds the state for oldPasswordEditText, with the same 128/129
                    // pairing.
                    if (sheet.hasOldPassword) {
                        sheet.hasOldPassword = false;
                        sheet.getBinding().oldPasswordEditText.setInputType(129);
                        sheet.getBinding().oldPasswordEditText.setTypeface(ResourcesCompat.getFont(sheet.requireContext(), R.font.roboto_medium));
                    } else {
                        sheet.hasOldPassword = true;
                        sheet.getBinding().oldPasswordEditText.setInputType(128);
                    }
                    sheet.getBinding().oldPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pass, 0);
                    // Only kind 0 calls back into its screen after the toggle, to refresh the
                    // sheet's button state.
                    sheet.updateButtonState();
                    handled = true;
                }
                // True only on a hit, which consumes the release so it does not also reach the
                // EditText.
                return handled;
            }
        }
    }
}
