package com.elverel.app.ui.dashboard.alert;

public class AlertFragment extends androidx.fragment.app.Fragment {}
