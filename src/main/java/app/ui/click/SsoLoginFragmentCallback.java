package app.ui.click;

import com.elverel.app.ui.auth.login.SSOLoginFragment;

/**
 * Implemented by objects that must be given the SSO login fragment.
 */
public interface SsoLoginFragmentCallback {

    void bindSsoFragment(SSOLoginFragment fragment);

}
