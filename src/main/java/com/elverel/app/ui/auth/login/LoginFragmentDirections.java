/*
 * Static factories for the login screen's navigation actions. Each returns a NavDirections whose
 * action id the NavController looks up in the navigation graph. The web view action also carries a
 * url and a title in its arguments.
 */
package com.elverel.app.ui.auth.login;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elverel.app.R;

/**
 * Navigation actions leaving the login screen.
 */
public class LoginFragmentDirections {
    private LoginFragmentDirections() {
    }

    // Bound to the SSO button, as ClickHandler's login case: it opens the SSO login screen.
    public static NavDirections actionLoginFragmentToPasswordResetFragment() {
        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_SSOLoginFragment);
    }

    public static NavDirections actionLoginFragmentToSignupScan2() {
        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFragment);
    }

    /**
     * Each getArguments call builds a new Bundle. A null url or title is stored as null under its
     * key.
     */
    public static NavDirections actionLoginFragmentToWebViewFragment2(String url, String title) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_loginFragment_to_webViewFragment2;
            }

            @Override
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                return bundle;
            }
        };
    }
}
