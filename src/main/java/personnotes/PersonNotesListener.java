package personnotes;

import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CompanyFinancialsFragment;

/**
 * Entry point of the fragment component through which CompanyFinancialsFragment is injected.
 */
public interface PersonNotesListener {
    void injectCompanyFinancialsFragment(CompanyFinancialsFragment companyFinancialsFragment);
}
