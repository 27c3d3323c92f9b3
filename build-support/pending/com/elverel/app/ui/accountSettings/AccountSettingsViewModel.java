package com.elverel.app.ui.accountSettings;

public class AccountSettingsViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;

    public AccountSettingsViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.data.database.LocalRepo a1) {
    }
}
