package com.elverel.app.ui.dashboard.company.companyDetails.staff;

public class CompanyStaffFragment extends androidx.fragment.app.Fragment {}
