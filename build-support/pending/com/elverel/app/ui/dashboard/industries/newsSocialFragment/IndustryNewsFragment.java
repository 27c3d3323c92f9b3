package com.elverel.app.ui.dashboard.industries.newsSocialFragment;

public class IndustryNewsFragment extends androidx.fragment.app.Fragment {}
