/*
 * Declares one method that receives an AlertNotificationsFragment instance.
 */
package alert.ui;

import com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment;

public interface AlertNotificationsFragmentInjector {
    void injectAlertNotificationsFragment(AlertNotificationsFragment notificationsFragment);
}
