/*
 * Handles a click on a feed article in one of two ways, chosen by mode. Mode 0 reads the article
 * at the given position from a SocialFeedAdapter's list and navigates to a dashboard. It tries the
 * LinkedIn author first, then the tweet author, then the company. Any other mode belongs to a
 * NewsAdapter: it opens a video player when the article has a video URL, and otherwise hands the
 * position to the adapter's item-click callback. All inputs are fixed at construction.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import app.company.list.NewsAdapter;
import com.elverel.app.data.model.Article;
import com.elverel.app.ui.YoutubeActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for social feed navigation, any other value for news
     * handling.
     */
    public final int mode;
    public final Article article;
    /**
     * Held as Object and cast per mode. It must be a SocialFeedAdapter when mode is 0 and a
     * NewsAdapter otherwise, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Index into the adapter's articles, looked up only when the click happens, so it must still
     * point at the intended entry then.
     */
    public final int position;

    public ArticleActionListener(Article article, RecyclerView.Adapter<?> target, int position, int mode) {
        this.mode = mode;
        this.article = article;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Article item = this.article;
                SocialFeedAdapter adapter = (SocialFeedAdapter) this.target;
                int position = this.position;
                // Both checks throw at once if the captured article or adapter is null, before any
                // navigation starts.
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Only a null LinkedIn block or null id on the captured article sends control to
                // the tweet and company fallbacks. An empty id does not, and is caught by the
                // second test below instead.
                if (item.getLinkedinData() == null || item.getLinkedinData().getId() == null) {
                    // The tweet author wins only if every link down to a non-empty id is present.
                    // For example, author id "abc" navigates with personId "abc", the author's
                    // name and personType EXECUTIVE.
                    if (adapter.articles.get(position).getTweetData() != null
                            && adapter.articles.get(position).getTweetData().getByTwitterAccountDetails() != null
                            && adapter.articles.get(position).getTweetData().getByTwitterAccountDetails().getId() != null
                            && !(adapter.articles.get(position).getTweetData().getByTwitterAccountDetails().getId().length() == 0)) {
                        NavController navController = adapter.navController;
                        int action_global_peopleDashboardFragment = R.id.action_global_peopleDashboardFragment;
                        Bundle createBundle = BundleKt.bundleOf(new Pair("personId", adapter.articles.get(position).getTweetData().getByTwitterAccountDetails().getId()),
                                new Pair("personName", adapter.articles.get(position).getTweetData().getByTwitterAccountDetails().getName()),
                                new Pair("personType", "EXECUTIVE"));
                        navController.navigate(action_global_peopleDashboardFragment, createBundle, null, null);
                        return;
                    } else if (adapter.articles.get(position).getCompanyId() == null) {
                        return;
                    } else {
                        if (adapter.articles.get(position).getCompanyId().length() != 0) {
                            NavController navController = adapter.navController;
                            int action_global_companyDashboardFragment = R.id.action_global_companyDashboardFragment;
                            Bundle createBundle = BundleKt.bundleOf(new Pair("companyId", String.valueOf(adapter.articles.get(position).getCompanyId())),
                                    new Pair("companyName", adapter.articles.get(position).getCompanyName()));
                            navController.navigate(action_global_companyDashboardFragment, createBundle, null, null);
                            return;
                        }
                        return;
                    }
                } else if (adapter.articles.get(position).getLinkedinData() == null
                        || adapter.articles.get(position).getLinkedinData().getId() == null
                        || adapter.articles.get(position).getLinkedinData().getId().length() == 0) {
                    if (adapter.articles.get(position).getCompanyId() == null) {
                        return;
                    }
                    if (adapter.articles.get(position).getCompanyId().length() != 0) {
                        NavController navController = adapter.navController;
                        int action_global_companyDashboardFragment = R.id.action_global_companyDashboardFragment;
                        Bundle createBundle = BundleKt.bundleOf(new Pair("companyId", String.valueOf(adapter.articles.get(position).getCompanyId())),
                                new Pair("companyName", adapter.articles.get(position).getCompanyName()));
                        navController.navigate(action_global_companyDashboardFragment, createBundle, null, null);
                        return;
                    }
                    return;
                } else {
                    // Reached only when the list entry has a non-empty LinkedIn id, which becomes
                    // personId alongside the LinkedIn name.
                    NavController navController = adapter.navController;
                    int action_global_peopleDashboardFragment = R.id.action_global_peopleDashboardFragment;
                    Bundle createBundle = BundleKt.bundleOf(new Pair("personId", adapter.articles.get(position).getLinkedinData().getId()),
                            new Pair("personName", adapter.articles.get(position).getLinkedinData().getName()),
                            new Pair("personType", "EXECUTIVE"));
                    navController.navigate(action_global_peopleDashboardFragment, createBundle, null, null);
                    return;
                }
            }
            default: {
                Article item = this.article;
                NewsAdapter adapter = (NewsAdapter) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Any non-empty video URL takes precedence over the callback, and both the video
                // id and the URL go to the player as extras.
                if (!(item.getVideoUrl() == null || item.getVideoUrl().length() == 0)) {
                    Intent intent = new Intent(adapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", item.getVideoId());
                    intent.putExtra("videoUrl", item.getVideoUrl());
                    adapter.context.startActivity(intent);
                    return;
                }
                // Non-video articles are passed on with the position and two fixed labels for the
                // adapter's callback to act on.
                adapter.onItemClick.invoke(position, "News", "SocialArticle");
                return;
            }
        }
    }
}
