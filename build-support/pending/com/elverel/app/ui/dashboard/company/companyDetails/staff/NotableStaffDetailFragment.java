package com.elverel.app.ui.dashboard.company.companyDetails.staff;

public class NotableStaffDetailFragment extends androidx.fragment.app.Fragment {}
