package industrydetail;

import com.elverel.app.ui.dashboard.people.PeopleFragment;

/**
 * Entry point of the fragment component through which PeopleFragment is injected.
 */
public interface IndustryDetailVisitor {
    void injectPeopleFragment(PeopleFragment peopleFragment);
}
