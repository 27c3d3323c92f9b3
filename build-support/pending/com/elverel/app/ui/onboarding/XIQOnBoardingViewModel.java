package com.elverel.app.ui.onboarding;

public class XIQOnBoardingViewModel extends androidx.lifecycle.ViewModel {

    public XIQOnBoardingViewModel(com.elverel.app.repo.RemoteRepo a0, app.data.dao.UserDao a1) {
    }
}
