package personality;

import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment;

/**
 * Entry point of the fragment component through which PeopleDashboardFragment is injected.
 */
public interface PersonalityInsightVisitor {
    void injectPeopleDashboardFragment(PeopleDashboardFragment peopleDashboardFragment);
}
