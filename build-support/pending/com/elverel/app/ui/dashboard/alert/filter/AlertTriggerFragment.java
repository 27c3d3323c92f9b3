package com.elverel.app.ui.dashboard.alert.filter;

public class AlertTriggerFragment extends androidx.fragment.app.Fragment {}
