package com.elverel.app.ui.detail;

public class ArticleDetailFragment extends androidx.fragment.app.Fragment {}
