package com.elverel.app.ui.onboarding;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class XIQOnBoardingViewModel extends androidx.lifecycle.ViewModel {

    public XIQOnBoardingViewModel(com.elverel.app.repo.RemoteRepo a0, app.data.dao.UserDao a1) {
    }
}
