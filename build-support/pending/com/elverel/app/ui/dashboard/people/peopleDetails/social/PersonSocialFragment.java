package com.elverel.app.ui.dashboard.people.peopleDetails.social;

public class PersonSocialFragment extends androidx.fragment.app.Fragment {
    public static PersonSocialFragment newInstance(String personId, String personType) {
        return new PersonSocialFragment();
    }
}
