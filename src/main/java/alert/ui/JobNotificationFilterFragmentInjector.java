/*
 * Declares one method that receives a JobNotificationFilterFragment instance.
 */
package alert.ui;

import com.elverel.app.ui.dashboard.alert.JobNotificationFilterFragment;

public interface JobNotificationFilterFragmentInjector {
    void injectJobNotificationFilterFragment(JobNotificationFilterFragment filterFragment);
}
