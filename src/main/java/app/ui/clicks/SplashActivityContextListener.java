package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.SplashActivity;

public class SplashActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SplashActivityBase activity;

    public SplashActivityContextListener(
            SplashActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void onContextAvailable(
            Context context
    ) {
        if (!this.activity.injected) {
            SplashActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from generatedComponent() must implement this interface, or the cast throws
            // ClassCastException.
            entryPoint = (SplashActivityInjector)this.activity.generatedComponent();
            entryPoint.injectSplashActivity((SplashActivity) this.activity);
        }
    }
}
