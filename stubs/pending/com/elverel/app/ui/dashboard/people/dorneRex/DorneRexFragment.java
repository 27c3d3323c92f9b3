package com.elverel.app.ui.dashboard.people.dorneRex;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class DorneRexFragment extends androidx.fragment.app.Fragment {}
