package com.elverel.app.ui.favorite;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class FavoriteFragment extends androidx.fragment.app.Fragment {}
