package com.elverel.app.ui.dashboard.people.dorneRex;

public class DorneRexFragment extends androidx.fragment.app.Fragment {
    public static boolean refreshInProgress;
}
