package com.elverel.app.ui.dashboard.people.dorneRex;

public class PeopleDetailFragment extends androidx.fragment.app.Fragment {}
