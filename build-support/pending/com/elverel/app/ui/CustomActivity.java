package com.elverel.app.ui;

public class CustomActivity extends app.ui.clicks.CustomActivityBase<androidx.viewbinding.ViewBinding> {
    public CustomActivity() {
        super(null);
    }
}
