/*
 * Injection hook through which a dependency component fills the sign-up fragment.
 */
package app.auth.navigation;

import com.elverel.app.ui.auth.signup.SignUpFragment;

public interface SignUpFragmentInjector {
    void inject(SignUpFragment fragment);
}
