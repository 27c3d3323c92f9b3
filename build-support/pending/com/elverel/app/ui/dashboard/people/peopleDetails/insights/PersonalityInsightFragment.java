package com.elverel.app.ui.dashboard.people.peopleDetails.insights;

public class PersonalityInsightFragment extends androidx.fragment.app.Fragment {
    public app.data.dao.UserDao userDao;
    public Binding binding;

    public static class Binding {
        public android.widget.TextView followButton;
    }

    public void followUnfollowPerson(String type, String query, String pId, boolean following) {}

    public static PersonalityInsightFragment newInstance(String personId, String personType, com.elverel.app.data.model.PersonDetailsModel model, com.elverel.app.data.model.PersonalInsightModel insight) {
        return new PersonalityInsightFragment();
    }
    public void onPersonClicked(com.elverel.app.data.model.Detail person, android.view.View view) {}
}
