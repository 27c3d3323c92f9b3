/*
 * Single-method callback that passes a RecommendedCompaniesFragment to its implementer.
 */
package recommendation;

import com.elverel.app.ui.dashboard.company.recommended.RecommendedCompaniesFragment;

public interface RecommendedCompaniesListener {
    void showRecommendedCompanies(RecommendedCompaniesFragment recommendedCompaniesFragment);
}
