package com.elverel.app.ui.favorite;

public class FavoriteFragment extends androidx.fragment.app.Fragment {}
