package com.elverel.app.ui.dashboard.people.peopleDetails.notes;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PersonMentionBottomSheetFragment extends androidx.fragment.app.Fragment {}
