/*
 * Handles clicks for two main-screen controls, chosen by an action code. Code 0 steps playback
 * back one track. Any other value closes the drawer and opens account settings.
 */
package app.ui.clicks;

import android.view.View;

import androidx.navigation.NavController;

import com.elverel.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.elverel.app.ui.MainActivity;


public final class MainToolbarClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainToolbarClickListener(
            MainActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The action is fixed when the listener is constructed, which lets one listener class
        // serve both controls.
        switch (this.action) {
            case 0:
                MainToolbarClickListener.playPrevious(this.activity, v);
                break;
            default:
                MainToolbarClickListener.openAccountSettings(this.activity, v);
                break;
        }
    }

    public static final void openAccountSettings(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");


        activity.getBinding().drawerLayout.close();

        NavController navController = activity.getNavController();

        // The global action makes this navigation valid from whichever destination is currently
        // shown.
        navController.navigate(R.id.action_global_accountSettingsFragment, null, null, null);
    }

    public static final void playPrevious(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The button is disabled here, and this method never re-enables it.
        activity.getBinding().previousButton.setEnabled(false);

        // Step back one track, clamping at the first one.
        int previousIndex = activity.currentIndex - 1;
        activity.currentIndex = previousIndex;

        // Example: currentIndex 3 becomes 2, so track 2 plays. currentIndex 0 becomes -1, so the
        // else branch plays track 0 and resets the index to 0.
        if (activity.currentIndex >= 0) {
            activity.updatePlayer(activity.currentIndex);
        } else {
            activity.updatePlayer(0);
            activity.currentIndex = 0;
        }

        // handleAudioLogic and postAudioIndex run after clamping, so both see the final index.
        activity.handleAudioLogic();

        activity.postAudioIndex(activity.currentIndex, false);
    }
}
