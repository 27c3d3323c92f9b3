/*
 * The activity component implements this entry point to inject DeepLinkingActivity.
 */
package app.ui.clicks;

import com.elverel.app.ui.DeepLinkingActivity;

public interface DeepLinkingActivityInjector {
    void injectDeepLinkingActivity(DeepLinkingActivity activity);
}
