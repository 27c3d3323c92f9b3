/*
 * Declares one method that receives an AlertFragment instance.
 */
package alert.ui;

import com.elverel.app.ui.dashboard.alert.AlertFragment;

public interface AlertFragmentInjector {
    void injectAlertFragment(AlertFragment alertFragment);
}
