package com.elverel.app.ui.dashboard.company.companyDetails.swot;

public class SWOTAnalysisFragment extends androidx.fragment.app.Fragment {}
