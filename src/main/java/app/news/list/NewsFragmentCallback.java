/*
 * Passes a NewsFragment to whoever implements it once it is ready.
 */
package app.news.list;

import com.elverel.app.ui.dashboard.feed.news.NewsFragment;

public interface NewsFragmentCallback {
    void onFragmentReady(NewsFragment fragment);
}
