package com.elverel.app.ui.filter;

public class FilterFragment extends androidx.fragment.app.Fragment {}
