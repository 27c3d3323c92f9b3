package com.elverel.app.ui.dashboard.people.dorneRex;

public class AddGroupBottomSheet extends androidx.fragment.app.Fragment {}
