package com.elverel.app.ui.auth.forgot;

public class ForgotPasswordViewModel extends androidx.lifecycle.ViewModel {

    public ForgotPasswordViewModel(com.elverel.app.repo.RemoteRepo a0) {
    }
}
