package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

public class PersonalDetailsFragment extends androidx.fragment.app.Fragment {}
