package com.elverel.app.ui;

// Placeholder until the screen enters the build (delete it then): the DI graph and the splash routes name it.
public class MainActivity extends app.ui.clicks.MainActivityBase<androidx.viewbinding.ViewBinding> {
    public MainActivity() {
        super(null);
    }
}
