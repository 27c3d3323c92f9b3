package dashboard;

import com.elverel.app.ui.dashboard.alert.filter.AlertFilterContainerFragment;

/**
 * Entry point of the fragment component through which AlertFilterContainerFragment is injected.
 */
public interface FeedFragmentInjector {
    void injectAlertFilterContainerFragment(AlertFilterContainerFragment alertFilterContainerFragment);
}
