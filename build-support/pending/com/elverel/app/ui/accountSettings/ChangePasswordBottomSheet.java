package com.elverel.app.ui.accountSettings;

public class ChangePasswordBottomSheet extends androidx.fragment.app.Fragment {}
