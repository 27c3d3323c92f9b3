package com.elverel.app.ui.dashboard.people.peopleDetails.social;

public class PersonSocialFragment extends androidx.fragment.app.Fragment {}
