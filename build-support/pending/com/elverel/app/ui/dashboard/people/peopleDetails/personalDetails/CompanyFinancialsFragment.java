package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

public class CompanyFinancialsFragment extends androidx.fragment.app.Fragment {}
