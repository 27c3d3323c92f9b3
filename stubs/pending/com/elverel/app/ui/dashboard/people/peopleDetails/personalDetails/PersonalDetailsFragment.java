package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PersonalDetailsFragment extends androidx.fragment.app.Fragment {}
