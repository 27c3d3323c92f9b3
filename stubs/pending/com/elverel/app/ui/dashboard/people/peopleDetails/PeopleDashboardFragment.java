package com.elverel.app.ui.dashboard.people.peopleDetails;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PeopleDashboardFragment extends androidx.fragment.app.Fragment {}
