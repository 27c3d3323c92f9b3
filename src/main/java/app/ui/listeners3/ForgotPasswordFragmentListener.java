/*
 * Visitor callback with one method receiving a ForgotPasswordFragment.
 */
package app.ui.listeners3;

import com.elverel.app.ui.auth.forgot.ForgotPasswordFragment;

public interface ForgotPasswordFragmentListener {
    void visitForgotPasswordFragment(ForgotPasswordFragment fragment);
}
