/*
 * Callback through which a PersonalityInsightFragment is handed to whatever object implements this
 * interface.
 */
package app.dashboard.social;

import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment;

public interface PersonalityInsightCallback {
    void onPersonalityInsightFragment(PersonalityInsightFragment fragment);
}
