package app.spotlight;

import com.elverel.app.ui.dashboard.feed.spotlight.SpotlightFragment;

/**
 * Entry point of the fragment component through which SpotlightFragment is injected.
 */
public interface SpotlightFragmentComponent {
    void injectSpotlightFragment(SpotlightFragment spotlightFragment);
}
