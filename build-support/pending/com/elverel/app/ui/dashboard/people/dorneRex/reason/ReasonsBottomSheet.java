package com.elverel.app.ui.dashboard.people.dorneRex.reason;

public class ReasonsBottomSheet extends androidx.fragment.app.Fragment {}
