/*
 * Visitor callback with one method receiving a SocialFragment.
 */
package app.feed;

import com.elverel.app.ui.dashboard.feed.social.SocialFragment;

public interface SocialFragmentListener {
    void visitSocialFragment(SocialFragment fragment);
}
