package com.elverel.app.ui.dashboard.industries;

public class IndustriesFragment extends androidx.fragment.app.Fragment {}
