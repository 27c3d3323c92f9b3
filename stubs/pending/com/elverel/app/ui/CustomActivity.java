package com.elverel.app.ui;

// Placeholder until the screen enters the build (delete it then): the DI graph and the splash routes name it.
public class CustomActivity extends app.ui.clicks.CustomActivityBase<androidx.viewbinding.ViewBinding> {
    public CustomActivity() {
        super(null);
    }
}
