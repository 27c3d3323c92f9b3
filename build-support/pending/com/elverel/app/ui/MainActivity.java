package com.elverel.app.ui;

public class MainActivity extends app.ui.clicks.MainActivityBase<androidx.viewbinding.ViewBinding> {
    public MainActivity() {
        super(null);
    }
}
