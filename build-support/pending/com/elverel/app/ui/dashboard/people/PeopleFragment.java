package com.elverel.app.ui.dashboard.people;

public class PeopleFragment extends androidx.fragment.app.Fragment {}
