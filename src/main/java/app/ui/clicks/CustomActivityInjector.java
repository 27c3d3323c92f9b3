/*
 * The activity component implements this entry point to inject CustomActivity.
 */
package app.ui.clicks;

import com.elverel.app.ui.CustomActivity;

public interface CustomActivityInjector {
    void injectCustomActivity(CustomActivity activity);
}
