package com.elverel.app.ui.dashboard.company.companyDetails.staff;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class CompanyStaffFragment extends androidx.fragment.app.Fragment {}
