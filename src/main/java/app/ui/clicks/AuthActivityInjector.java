/*
 * The activity component implements this entry point to inject AuthActivity.
 */
package app.ui.clicks;

import com.elverel.app.ui.AuthActivity;

public interface AuthActivityInjector {
    void injectAuthActivity(AuthActivity activity);
}
