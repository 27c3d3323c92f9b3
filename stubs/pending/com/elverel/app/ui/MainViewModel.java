package com.elverel.app.ui;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class MainViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;
    public com.elverel.app.data.database.doas.ArticleDao articleDao;
    public com.elverel.app.data.database.doas.SpotlightDao alertDao;
    public com.elverel.app.data.database.doas.PeopleDao peopleDao;
    public com.elverel.app.data.database.doas.IndustryDao industryDao;
    public com.elverel.app.data.database.doas.CompanyDao companyDao;

    public MainViewModel(com.elverel.app.repo.RemoteRepo a0, app.data.preferences.Preferences a1, com.elverel.app.data.database.LocalRepo a2, com.elverel.app.repo.RemoteRepo a3) {
    }
}
