package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

public class PersonalDetailsFragment extends androidx.fragment.app.Fragment {
    public static PersonalDetailsFragment newInstance(String personId, String personType) {
        return new PersonalDetailsFragment();
    }
}
