/*
 * Declares a single entry point that receives a PersonSocialFragment instance so its members can
 * be injected.
 */
package app.di.social;

import com.elverel.app.ui.dashboard.people.peopleDetails.social.PersonSocialFragment;

public interface PersonSocialFragmentMembersInjector {
    void injectPersonSocialFragment(PersonSocialFragment personSocialFragment);
}
