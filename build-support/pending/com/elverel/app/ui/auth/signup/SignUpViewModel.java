package com.elverel.app.ui.auth.signup;

public class SignUpViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;

    public SignUpViewModel(com.elverel.app.repo.RemoteRepo a0, app.data.preferences.Preferences a1) {
    }
}
