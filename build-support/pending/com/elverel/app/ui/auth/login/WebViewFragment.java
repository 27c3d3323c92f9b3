package com.elverel.app.ui.auth.login;

public class WebViewFragment extends androidx.fragment.app.Fragment {}
