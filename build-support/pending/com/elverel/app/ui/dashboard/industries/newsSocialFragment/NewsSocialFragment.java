package com.elverel.app.ui.dashboard.industries.newsSocialFragment;

public class NewsSocialFragment extends androidx.fragment.app.Fragment {}
