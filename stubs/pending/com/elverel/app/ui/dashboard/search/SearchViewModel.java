package com.elverel.app.ui.dashboard.search;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class SearchViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;

    public SearchViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.repo.CompanyRepo a1, com.elverel.app.repo.IndustryAlertRepo a2, com.elverel.app.repo.RemoteRepo a3, app.data.preferences.Preferences a4) {
    }
}
