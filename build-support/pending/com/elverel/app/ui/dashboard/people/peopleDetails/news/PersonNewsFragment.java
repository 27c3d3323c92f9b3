package com.elverel.app.ui.dashboard.people.peopleDetails.news;

public class PersonNewsFragment extends androidx.fragment.app.Fragment {
    public static PersonNewsFragment newInstance(String personId, String personType) {
        return new PersonNewsFragment();
    }
}
