package com.elverel.app.ui.accountSettings;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class AccountSettingsViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;

    public AccountSettingsViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.data.database.LocalRepo a1) {
    }
}
