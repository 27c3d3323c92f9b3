/*
 * Visitor callback with one method receiving a ResetPasswordFragment.
 */
package app.ui.listeners3;

import com.elverel.app.ui.auth.forgot.ResetPasswordFragment;

public interface ResetPasswordFragmentListener {
    void visitResetPasswordFragment(ResetPasswordFragment fragment);
}
