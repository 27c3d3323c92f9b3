package app.dornerex.ui;

import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment;

/**
 * Entry point of the fragment component through which PeopleDetailFragment is injected.
 */
public interface DorneRexMembersCallback {
    void injectPeopleDetailFragment(PeopleDetailFragment peopleDetailFragment);
}
