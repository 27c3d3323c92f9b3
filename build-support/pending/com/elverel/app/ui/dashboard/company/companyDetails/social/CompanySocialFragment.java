package com.elverel.app.ui.dashboard.company.companyDetails.social;

public class CompanySocialFragment extends androidx.fragment.app.Fragment {}
