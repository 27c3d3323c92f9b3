package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.CustomActivity;

public class CustomActivityContextListener implements c.b_2 {

    public final CustomActivityBase activity;

    public CustomActivityContextListener(
            CustomActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void a(
            Context context
    ) {
        if (!this.activity.injected) {
            CustomActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from t() must implement this interface, or the cast throws.
            entryPoint = (CustomActivityInjector)this.activity.t();
            entryPoint.injectCustomActivity((CustomActivity) this.activity);
        }
    }
}
