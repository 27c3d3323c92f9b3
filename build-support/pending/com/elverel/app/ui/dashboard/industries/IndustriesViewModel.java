package com.elverel.app.ui.dashboard.industries;

public class IndustriesViewModel extends androidx.lifecycle.ViewModel {
    public com.elverel.app.data.database.doas.IndustryDao industryDao;
    public com.elverel.app.data.database.doas.ArticleDao articleDao;
    public app.data.dao.UserDao favoriteDao;

    public IndustriesViewModel(com.elverel.app.repo.IndustryAlertRepo a0, com.elverel.app.data.database.LocalRepo a1, com.elverel.app.repo.RemoteRepo a2, app.data.preferences.Preferences a3) {
    }
}
