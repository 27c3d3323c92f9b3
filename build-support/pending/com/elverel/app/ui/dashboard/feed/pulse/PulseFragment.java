package com.elverel.app.ui.dashboard.feed.pulse;

public class PulseFragment extends androidx.fragment.app.Fragment {}
