package industryinfo;

import com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment;

/**
 * Entry point of the fragment component through which CompanyNewsFragment is injected.
 */
public interface IndustryDetailCallback {
    void injectCompanyNewsFragment(CompanyNewsFragment companyNewsFragment);
}
