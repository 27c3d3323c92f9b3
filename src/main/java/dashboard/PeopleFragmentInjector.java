package dashboard;

import com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment;

/**
 * Entry point of the fragment component through which CompanyFilterFragment is injected.
 */
public interface PeopleFragmentInjector {
    void injectCompanyFilterFragment(CompanyFilterFragment companyFilterFragment);
}
