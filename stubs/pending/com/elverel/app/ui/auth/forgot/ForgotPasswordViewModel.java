package com.elverel.app.ui.auth.forgot;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class ForgotPasswordViewModel extends androidx.lifecycle.ViewModel {

    public ForgotPasswordViewModel(com.elverel.app.repo.RemoteRepo a0) {
    }
}
