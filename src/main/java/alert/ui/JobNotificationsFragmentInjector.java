package alert.ui;

import com.elverel.app.ui.dashboard.alert.JobNotificationsFragment;

/**
 * Called with the job notifications fragment whose dependencies are to be supplied.
 */
public interface JobNotificationsFragmentInjector {
    void injectJobNotificationsFragment(JobNotificationsFragment fragment);
}
