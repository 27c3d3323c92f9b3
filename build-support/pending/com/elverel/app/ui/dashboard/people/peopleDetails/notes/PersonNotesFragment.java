package com.elverel.app.ui.dashboard.people.peopleDetails.notes;

public class PersonNotesFragment extends androidx.fragment.app.Fragment {}
