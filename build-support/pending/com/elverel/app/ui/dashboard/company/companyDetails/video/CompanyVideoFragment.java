package com.elverel.app.ui.dashboard.company.companyDetails.video;

public class CompanyVideoFragment extends androidx.fragment.app.Fragment {}
