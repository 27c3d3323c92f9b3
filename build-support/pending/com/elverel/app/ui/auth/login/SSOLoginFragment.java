package com.elverel.app.ui.auth.login;

public class SSOLoginFragment extends androidx.fragment.app.Fragment {}
