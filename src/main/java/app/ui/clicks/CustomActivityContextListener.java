package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.CustomActivity;

public class CustomActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final CustomActivityBase activity;

    public CustomActivityContextListener(
            CustomActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void onContextAvailable(
            Context context
    ) {
        if (!this.activity.injected) {
            CustomActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from generatedComponent() must implement this interface, or the cast throws.
            entryPoint = (CustomActivityInjector)this.activity.generatedComponent();
            entryPoint.injectCustomActivity((CustomActivity) this.activity);
        }
    }
}
