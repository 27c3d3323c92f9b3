package com.elverel.app.ui.dashboard.people.peopleDetails;

public class PeopleDashboardFragment extends androidx.fragment.app.Fragment {}
