package industry;

import com.elverel.app.ui.dashboard.people.peopleDetails.news.PersonNewsFragment;

/**
 * Entry point of the fragment component through which PersonNewsFragment is injected.
 */
public interface IndustryFragmentCallback {
    void injectPersonNewsFragment(PersonNewsFragment personNewsFragment);
}
