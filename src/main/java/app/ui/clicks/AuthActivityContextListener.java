package app.ui.clicks;

import android.content.Context;

import com.elverel.app.ui.AuthActivity;

public class AuthActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final AuthActivityBase activity;

    public AuthActivityContextListener(
            AuthActivityBase activity
    ) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void onContextAvailable(
            Context context
    ) {
        if (!this.activity.injected) {
            AuthActivityInjector entryPoint;
            // Set before injecting, so injection runs at most once. If it throws, it is not
            // retried.
            this.activity.injected = true;
            // The object from generatedComponent() must implement this interface, or the cast throws.
            entryPoint = (AuthActivityInjector)this.activity.generatedComponent();
            entryPoint.injectAuthActivity((AuthActivity) this.activity);
        }
    }
}
