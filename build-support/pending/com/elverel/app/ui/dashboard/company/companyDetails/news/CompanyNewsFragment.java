package com.elverel.app.ui.dashboard.company.companyDetails.news;

public class CompanyNewsFragment extends androidx.fragment.app.Fragment {}
