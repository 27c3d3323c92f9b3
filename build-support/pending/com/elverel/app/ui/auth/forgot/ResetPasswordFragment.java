package com.elverel.app.ui.auth.forgot;

public class ResetPasswordFragment extends androidx.fragment.app.Fragment {}
