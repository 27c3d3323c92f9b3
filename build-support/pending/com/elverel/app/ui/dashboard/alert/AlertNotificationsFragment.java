package com.elverel.app.ui.dashboard.alert;

public class AlertNotificationsFragment extends androidx.fragment.app.Fragment {
    // MainActivity sets it on a company follow change; the real fragment's companion must declare it.
    public static boolean refreshAlerts;
    public static boolean isAllSelected = true;
}
