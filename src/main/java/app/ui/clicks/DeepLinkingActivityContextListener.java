package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.DeepLinkingActivity;

public class DeepLinkingActivityContextListener implements c.b_2 {

    public final DeepLinkingActivityBase activity;

    public DeepLinkingActivityContextListener(
            DeepLinkingActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void a(
            Context context
    ) {
        if (!this.activity.injected) {
            DeepLinkingActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from t() must implement this interface, or the cast throws
            // ClassCastException.
            entryPoint = (DeepLinkingActivityInjector)this.activity.t();
            entryPoint.injectDeepLinkingActivity((DeepLinkingActivity) this.activity);
        }
    }
}
