package discinsight;

import com.elverel.app.ui.dashboard.peopleDetails.insights.DiscInsightTraitFragment;

/**
 * Entry point of the fragment component through which DiscInsightTraitFragment is injected.
 */
public interface DiscInsightTraitComponent {
    void injectDiscInsightTraitFragment(DiscInsightTraitFragment discInsightTraitFragment);
}
