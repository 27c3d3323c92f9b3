package com.elverel.app.ui.dashboard.alert.filter;

public class AlertFilterContainerFragment extends androidx.fragment.app.Fragment {}
