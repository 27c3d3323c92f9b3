package com.elverel.app.ui.dashboard.feed;

public class FeedViewModel extends androidx.lifecycle.ViewModel {
    public com.elverel.app.data.database.doas.ArticleDao articleDao;
    public com.elverel.app.data.database.doas.SpotlightDao alertDao;
    public app.data.dao.UserDao favoriteDao;

    public FeedViewModel(com.elverel.app.repo.RemoteRepo a0, com.elverel.app.data.database.LocalRepo a1, com.elverel.app.repo.RemoteRepo a2) {
    }
}
