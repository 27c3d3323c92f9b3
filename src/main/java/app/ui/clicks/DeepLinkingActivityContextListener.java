package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.DeepLinkingActivity;

public class DeepLinkingActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final DeepLinkingActivityBase activity;

    public DeepLinkingActivityContextListener(
            DeepLinkingActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void onContextAvailable(
            Context context
    ) {
        if (!this.activity.injected) {
            DeepLinkingActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from generatedComponent() must implement this interface, or the cast throws
            // ClassCastException.
            entryPoint = (DeepLinkingActivityInjector)this.activity.generatedComponent();
            entryPoint.injectDeepLinkingActivity((DeepLinkingActivity) this.activity);
        }
    }
}
