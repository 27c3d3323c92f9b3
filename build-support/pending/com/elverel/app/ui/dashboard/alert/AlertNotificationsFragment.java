package com.elverel.app.ui.dashboard.alert;

public class AlertNotificationsFragment extends androidx.fragment.app.Fragment {}
