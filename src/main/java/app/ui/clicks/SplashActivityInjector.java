/*
 * The activity component implements this entry point to inject SplashActivity.
 */
package app.ui.clicks;

import com.elverel.app.ui.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
