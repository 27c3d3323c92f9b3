package com.elverel.app.ui.dashboard.alert;

public class JobNotificationsFragment extends androidx.fragment.app.Fragment {}
