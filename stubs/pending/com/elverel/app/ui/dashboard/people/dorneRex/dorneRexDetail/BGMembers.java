package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class BGMembers extends androidx.fragment.app.Fragment {}
