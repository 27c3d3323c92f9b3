package com.elverel.app.ui.dashboard.people.peopleDetails.social;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PersonSocialFragment extends androidx.fragment.app.Fragment {}
