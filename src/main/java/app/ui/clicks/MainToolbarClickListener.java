package app.ui.clicks;

import android.view.View;

import androidx.navigation.NavController;

import com.elverel.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.elverel.app.ui.MainActivity;


/**
 * One listener class serves two toolbar buttons. Action 0 plays the previous track, and any other
 * value opens account settings.
 */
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
        switch (this.action) {
            case 0:
                MainToolbarClickListener.playPrevious(this.activity, v);
                break;
            default:
                MainToolbarClickListener.openAccountSettings(this.activity, v);
                break;
        }
    }

    public static final void openAccountSettings(MainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");


        this$0.getBinding().drawerLayout.close();

        // The drawer is closed first so it is not left open over the settings screen.
        NavController navController = this$0.getNavController();

        navController.navigate(R.id.action_global_accountSettingsFragment, null, null, null);
    }

    public static final void playPrevious(MainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.getBinding().previousButton.setEnabled(false);

        // Step back one track, clamping at the first one.
        int previousIndex = this$0.currentIndex - 1;
        this$0.currentIndex = previousIndex;

        // For example, a currentIndex of 0 steps to -1, so track 0 is loaded and the index reset
        // to 0. A currentIndex of 3 simply becomes 2.
        if (this$0.currentIndex >= 0) {
            this$0.updatePlayer(this$0.currentIndex);
        } else {
            this$0.updatePlayer(0);
            this$0.currentIndex = 0;
        }

        this$0.handleAudioLogic();

        // Posted after the clamp, so the index sent is never negative.
        this$0.postAudioIndex(this$0.currentIndex, false);
    }
}
