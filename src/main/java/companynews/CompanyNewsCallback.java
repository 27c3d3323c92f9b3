package companynews;

import com.elverel.app.ui.dashboard.company.companyDetails.competitors.CompanyCompetitorsFragment;

/**
 * Entry point of the fragment component through which CompanyCompetitorsFragment is injected.
 */
public interface CompanyNewsCallback {
    void injectCompanyCompetitorsFragment(CompanyCompetitorsFragment companyCompetitorsFragment);
}
