package com.elverel.app.ui.dashboard.people;

public class PeopleViewModel extends androidx.lifecycle.ViewModel {
    public com.elverel.app.data.database.doas.PeopleDao peopleDao;
    public com.elverel.app.data.database.doas.ArticleDao articleDao;
    public app.data.dao.UserDao favoriteDao;

    public PeopleViewModel(com.elverel.app.repo.PeopleRepo a0, com.elverel.app.data.database.LocalRepo a1, com.elverel.app.repo.RemoteRepo a2, app.data.preferences.Preferences a3) {
    }
}
