package personnotes;

import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.PersonalDetailsFragment;

/**
 * Entry point of the fragment component through which PersonalDetailsFragment is injected.
 */
public interface PersonActivityCallback {
    void injectPersonalDetailsFragment(PersonalDetailsFragment personalDetailsFragment);
}
