package peoplevideos;

import com.elverel.app.ui.dashboard.people.peopleDetails.video.PeopleVideosFragment;

/**
 * Entry point of the fragment component through which PeopleVideosFragment is injected.
 */
public interface PeopleVideosComponent {
    void injectPeopleVideosFragment(PeopleVideosFragment peopleVideosFragment);
}
