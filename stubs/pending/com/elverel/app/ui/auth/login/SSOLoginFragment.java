package com.elverel.app.ui.auth.login;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SSOLoginFragment extends androidx.fragment.app.Fragment {}
