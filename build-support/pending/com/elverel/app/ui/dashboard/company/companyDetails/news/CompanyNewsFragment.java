package com.elverel.app.ui.dashboard.company.companyDetails.news;

public class CompanyNewsFragment extends androidx.fragment.app.Fragment {
    public void onEventReceived(com.elverel.app.data.model.EventTrigger event) {}
}
