package com.elverel.app.ui.dashboard.alert;

public class JobNotificationFilterFragment extends androidx.fragment.app.Fragment {}
