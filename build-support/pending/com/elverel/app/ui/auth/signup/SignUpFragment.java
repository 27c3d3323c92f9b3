package com.elverel.app.ui.auth.signup;

public class SignUpFragment extends androidx.fragment.app.Fragment {}
