/*
 * A callback contract through which an implementing object receives a login fragment.
 */
package app.ui.click;

import com.elverel.app.ui.auth.login.LoginFragment;

public interface LoginFragmentCallback {

    void bindFragment(LoginFragment fragment);
}
