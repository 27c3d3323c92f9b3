package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.elverel.app.R;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;
import com.elverel.app.ui.MainActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TwitterProfileClickListener implements View.OnClickListener {
    /**
     * 0 opens the author's profile link; any other value opens the people dashboard.
     */
    public final int mode;
    public final SocialFeedAdapter owner;
    public final int position;

    public TwitterProfileClickListener(SocialFeedAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SocialFeedAdapter adapter = owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The adapter's context must be a MainActivity, or this cast throws
                // ClassCastException.
                MainActivity activity = (MainActivity) adapter.context;
                // Stays null unless both the tweet and its author details are present.
                String handler = null;
                TweetData tweetData = adapter.articles.get(position).getTweetData();
                if (tweetData != null) {
                    TwitterAccountDetails byTwitterAccountDetails = tweetData.getByTwitterAccountDetails();
                    if (byTwitterAccountDetails != null) {
                        handler = byTwitterAccountDetails.getHandler();
                    }
                }
                activity.openUrl("twitter://user?screen_name=" + handler);
                return;
            }
            default: {
                SocialFeedAdapter adapter = owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                TweetData tweetData = adapter.articles.get(position).getTweetData();
                // Uses the about-account details rather than the author. A missing tweet or
                // missing details leaves personId and personName null in the bundle, yet
                // navigation still happens.
                TwitterAccountDetails aboutTwitterAccountDetails = tweetData != null ? tweetData.getAboutTwitterAccountDetails() : null;
                NavController navController = adapter.navController;
                int action_global_peopleDashboardFragment = R.id.action_global_peopleDashboardFragment;
                Bundle createBundle = BundleKt.bundleOf(new Pair("personId", aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getId() : null),
                        new Pair("personName", aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getName() : null),
                        new Pair("personType", "EXECUTIVE"));
                navController.navigate(action_global_peopleDashboardFragment, createBundle, null, null);
                return;
            }
        }
    }
}
