/*
 * The activity component implements this entry point to inject MainActivity.
 */
package app.ui.clicks;

import com.elverel.app.ui.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
