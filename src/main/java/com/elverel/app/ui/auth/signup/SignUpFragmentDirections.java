/*
 * Builds the sign-up screen's one navigation action, to the OTP screen, carrying the email and
 * user; the third argument is passed as null.
 */
package com.elverel.app.ui.auth.signup;

import com.elverel.app.data.model.User;

import app.auth.navigation.ActionSignUpFragmentToOtpCodeFragment;

/**
 * Navigation actions leaving the sign-up screen.
 */
public class SignUpFragmentDirections {
    private SignUpFragmentDirections() {
    }

    public static ActionSignUpFragmentToOtpCodeFragment actionSignUpFragmentToOtpCodeFragment(String email, User user) {
        return new ActionSignUpFragmentToOtpCodeFragment(email, user, null);
    }
}
