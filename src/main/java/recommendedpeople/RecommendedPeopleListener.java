package recommendedpeople;

import com.elverel.app.ui.dashboard.feed.FeedFragment;

/**
 * Entry point of the fragment component through which FeedFragment is injected.
 */
public interface RecommendedPeopleListener {
    void injectFeedFragment(FeedFragment feedFragment);
}
