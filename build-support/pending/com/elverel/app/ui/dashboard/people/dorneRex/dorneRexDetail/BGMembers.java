package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail;

public class BGMembers extends androidx.fragment.app.Fragment {}
