package com.elverel.app.ui.dashboard.people.dorneRex;

public class PeopleDetailFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_VALUE = 0;
    public android.app.Dialog categoryDialog;

    public void onRemoveConfirmed(android.content.DialogInterface dialog, int id) {}
}
