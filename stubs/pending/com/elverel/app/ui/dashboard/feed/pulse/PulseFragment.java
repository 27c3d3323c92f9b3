package com.elverel.app.ui.dashboard.feed.pulse;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PulseFragment extends androidx.fragment.app.Fragment {}
