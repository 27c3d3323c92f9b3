package socialfeed;

import com.elverel.app.ui.dashboard.company.companyDetails.staff.NotableStaffDetailFragment;

/**
 * Entry point of the fragment component through which NotableStaffDetailFragment is injected.
 */
public interface SocialFeedListener {
    void injectNotableStaffDetailFragment(NotableStaffDetailFragment notableStaffDetailFragment);
}
