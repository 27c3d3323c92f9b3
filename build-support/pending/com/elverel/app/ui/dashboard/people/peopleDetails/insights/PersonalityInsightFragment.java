package com.elverel.app.ui.dashboard.people.peopleDetails.insights;

public class PersonalityInsightFragment extends androidx.fragment.app.Fragment {
    public app.data.dao.UserDao userDao;

    public void onPersonClicked(com.elverel.app.data.model.Detail person, android.view.View view) {}
}
