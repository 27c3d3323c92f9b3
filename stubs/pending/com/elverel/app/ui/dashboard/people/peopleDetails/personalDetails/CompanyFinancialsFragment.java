package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyFinancialsFragment extends androidx.fragment.app.Fragment {}
