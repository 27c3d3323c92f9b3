package com.elverel.app.ui.dashboard.industries.myIndusturies;

public class MyIndustriesFragment extends androidx.fragment.app.Fragment {}
