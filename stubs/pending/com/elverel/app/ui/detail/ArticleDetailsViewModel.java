package com.elverel.app.ui.detail;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class ArticleDetailsViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;
    public app.data.preferences.Preferences preferences;

    public ArticleDetailsViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.repo.RemoteRepo a1) {
    }
}
