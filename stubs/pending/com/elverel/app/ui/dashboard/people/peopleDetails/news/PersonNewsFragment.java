package com.elverel.app.ui.dashboard.people.peopleDetails.news;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PersonNewsFragment extends androidx.fragment.app.Fragment {}
