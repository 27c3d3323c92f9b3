package companyspotlight;

import com.elverel.app.ui.dashboard.company.companyDetails.financials.SecFillingFragment;

/**
 * Entry point of the fragment component through which SecFillingFragment is injected.
 */
public interface SpotlightFragmentListener {
    void injectSecFillingFragment(SecFillingFragment secFillingFragment);
}
