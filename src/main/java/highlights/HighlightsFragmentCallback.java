/*
 * Callback through which a CompanyHighlightsFragment is handed to whatever object implements this
 * interface.
 */
package highlights;

import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment;

public interface HighlightsFragmentCallback {
    void onHighlightsFragment(CompanyHighlightsFragment fragment);
}
