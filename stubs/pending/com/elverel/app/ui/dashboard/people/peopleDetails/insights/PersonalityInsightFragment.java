package com.elverel.app.ui.dashboard.people.peopleDetails.insights;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class PersonalityInsightFragment extends androidx.fragment.app.Fragment {
    public app.data.dao.UserDao userDao;
}
