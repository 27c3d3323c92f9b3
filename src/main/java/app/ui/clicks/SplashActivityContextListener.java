package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.SplashActivity;

public class SplashActivityContextListener implements c.b_2 {

    public final SplashActivityBase activity;

    public SplashActivityContextListener(
            SplashActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void a(
            Context context
    ) {
        if (!this.activity.injected) {
            SplashActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from t() must implement this interface, or the cast throws
            // ClassCastException.
            entryPoint = (SplashActivityInjector)this.activity.t();
            entryPoint.injectSplashActivity((SplashActivity) this.activity);
        }
    }
}
