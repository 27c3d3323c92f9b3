package com.elverel.app.ui.dashboard.feed.social;

public class SocialFragment extends androidx.fragment.app.Fragment {}
