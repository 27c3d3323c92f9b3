package com.elverel.app.ui.dashboard.people.peopleDetails.video;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PeopleVideosFragment extends androidx.fragment.app.Fragment {}
