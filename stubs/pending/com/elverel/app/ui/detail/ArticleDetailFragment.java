package com.elverel.app.ui.detail;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class ArticleDetailFragment extends androidx.fragment.app.Fragment {}
