package com.elverel.app.ui.dashboard.people;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PeopleFragment extends androidx.fragment.app.Fragment {}
