package com.elverel.app.ui.dashboard.people.peopleDetails.notes;

public class PersonMentionBottomSheetFragment extends androidx.fragment.app.Fragment {}
