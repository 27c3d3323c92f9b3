/*
 * Visitor callback with one method that is handed a ForgotPasswordVerificationFragment.
 */
package app.ui.listeners3;

import com.elverel.app.ui.auth.forgot.ForgotPasswordVerificationFragment;

public interface ForgotPasswordVerificationListener {

    void visitForgotPasswordVerificationFragment(ForgotPasswordVerificationFragment fragment);
}
