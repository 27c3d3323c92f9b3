package com.elverel.app.ui.dashboard.alert;

public class AlertViewModel extends androidx.lifecycle.ViewModel {
    public app.data.dao.UserDao favoriteDao;
    public com.elverel.app.data.database.doas.ArticleDao articleDao;
    public com.elverel.app.data.database.doas.SpotlightDao alertDao;

    public AlertViewModel(com.elverel.app.repo.IndustryAlertRepo a0, com.elverel.app.repo.RemoteRepo a1, com.elverel.app.data.database.LocalRepo a2) {
    }
}
