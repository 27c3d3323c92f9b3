package personnotes;

import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CareerFragment;

/**
 * Entry point of the fragment component through which CareerFragment is injected.
 */
public interface PeopleNotesVisitor {
    void injectCareerFragment(CareerFragment careerFragment);
}
