package com.elverel.app.ui.auth.forgot;

public class ForgotPasswordFragment extends androidx.fragment.app.Fragment {}
