package com.elverel.app.ui.dashboard.people.peoples;

public class PeoplesFragment extends androidx.fragment.app.Fragment {}
