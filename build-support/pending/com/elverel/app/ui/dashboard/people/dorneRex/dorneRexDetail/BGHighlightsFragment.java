package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail;

public class BGHighlightsFragment extends androidx.fragment.app.Fragment {}
