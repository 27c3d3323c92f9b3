package com.elverel.app.ui.detail;

public class ArticleDetailsViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;
    public app.data.preferences.Preferences preferences;

    public ArticleDetailsViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.repo.RemoteRepo a1) {
    }
}
