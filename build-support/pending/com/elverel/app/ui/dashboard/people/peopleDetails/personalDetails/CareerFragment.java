package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

public class CareerFragment extends androidx.fragment.app.Fragment {
    public static CareerFragment newInstance(String personId, String personType) {
        return new CareerFragment();
    }
}
