package com.elverel.app.ui.dashboard.company.companyDetails.highlights;

// Shell until the real class enters the build (with CompanyHighlightsFragment): the favourites'
// NewsAdapter constructs it.
public final class CompanyHighlightsClickListener implements android.view.View.OnClickListener {
    public CompanyHighlightsClickListener(Object target, Object model, Object holder, int kind) {}

    @Override
    public void onClick(android.view.View v) {}
}
