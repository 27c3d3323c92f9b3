package com.elverel.app.ui.dashboard.people.peoples;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PeoplesFragment extends androidx.fragment.app.Fragment {}
