package com.elverel.app.ui.dashboard.company;

public class CompanyViewModel extends androidx.lifecycle.ViewModel {
    public com.elverel.app.data.database.doas.CompanyDao companyDao;
    public app.data.dao.UserDao favoriteDao;

    public CompanyViewModel(com.elverel.app.repo.CompanyRepo a0, com.elverel.app.data.database.LocalRepo a1, com.elverel.app.repo.RemoteRepo a2, app.data.preferences.Preferences a3) {
    }
}
