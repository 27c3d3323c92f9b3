package socialfeed;

import com.elverel.app.ui.dashboard.company.companyDetails.staff.CompanyStaffFragment;

/**
 * Entry point of the fragment component through which CompanyStaffFragment is injected.
 */
public interface SocialFeedCallback {
    void injectCompanyStaffFragment(CompanyStaffFragment companyStaffFragment);
}
