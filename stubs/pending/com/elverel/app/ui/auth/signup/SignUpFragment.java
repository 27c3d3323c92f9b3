package com.elverel.app.ui.auth.signup;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SignUpFragment extends androidx.fragment.app.Fragment {}
