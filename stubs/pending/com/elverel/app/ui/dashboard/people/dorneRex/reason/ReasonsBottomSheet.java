package com.elverel.app.ui.dashboard.people.dorneRex.reason;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class ReasonsBottomSheet extends androidx.fragment.app.Fragment {}
