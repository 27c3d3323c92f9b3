package peoplerecommendations;

import com.elverel.app.ui.dashboard.people.recommended.RecommendedPeopleFragment;

/**
 * Entry point of the fragment component through which RecommendedPeopleFragment is injected.
 */
public interface RecommendedPeopleComponent {
    void injectRecommendedPeopleFragment(RecommendedPeopleFragment recommendedPeopleFragment);
}
