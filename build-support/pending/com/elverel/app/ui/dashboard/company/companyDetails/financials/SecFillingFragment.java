package com.elverel.app.ui.dashboard.company.companyDetails.financials;

public class SecFillingFragment extends androidx.fragment.app.Fragment {}
