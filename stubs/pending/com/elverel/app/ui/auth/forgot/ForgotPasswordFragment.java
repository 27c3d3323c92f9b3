package com.elverel.app.ui.auth.forgot;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class ForgotPasswordFragment extends androidx.fragment.app.Fragment {}
