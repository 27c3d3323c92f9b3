package com.elverel.app.ui.dashboard.search;

public class SearchViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;

    public SearchViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.repo.CompanyRepo a1, com.elverel.app.repo.IndustryAlertRepo a2, com.elverel.app.repo.RemoteRepo a3, app.data.preferences.Preferences a4) {
    }
}
