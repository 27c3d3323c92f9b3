package dashboard;

import com.elverel.app.ui.dashboard.alert.filter.AlertTriggerFragment;

/**
 * Entry point of the fragment component through which AlertTriggerFragment is injected.
 */
public interface SearchFragmentInjector {
    void injectAlertTriggerFragment(AlertTriggerFragment alertTriggerFragment);
}
