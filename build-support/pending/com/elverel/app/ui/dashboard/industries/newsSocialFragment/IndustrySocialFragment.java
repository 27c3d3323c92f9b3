package com.elverel.app.ui.dashboard.industries.newsSocialFragment;

public class IndustrySocialFragment extends androidx.fragment.app.Fragment {}
