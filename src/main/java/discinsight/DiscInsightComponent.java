package discinsight;

import com.elverel.app.ui.dashboard.peopleDetails.insights.DiscInsightFragment;

/**
 * Entry point of the fragment component through which DiscInsightFragment is injected.
 */
public interface DiscInsightComponent {
    void injectDiscInsightFragment(DiscInsightFragment discInsightFragment);
}
