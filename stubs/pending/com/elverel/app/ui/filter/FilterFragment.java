package com.elverel.app.ui.filter;

// Placeholder until the screen enters the build (delete it then): the DI graph names it.
public class FilterFragment extends androidx.fragment.app.Fragment {}
