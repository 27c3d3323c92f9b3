package com.elverel.app.ui.dashboard.people.peopleDetails.video;

public class PeopleVideosFragment extends androidx.fragment.app.Fragment {
    public static PeopleVideosFragment newInstance(String personId, String personType) {
        return new PeopleVideosFragment();
    }
}
