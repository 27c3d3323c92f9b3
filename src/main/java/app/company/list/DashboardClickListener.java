/*
 * Kind 0 reports a social-article tap to NewsAdapter.onItemClick, and any other kind except 1
 * reports a top-article tap to ArticleAdapter.onItemClick. Kind 1 opens the people dashboard for
 * the account a tweet is about, building personId, personName and the fixed type EXECUTIVE from
 * the list entry.
 */
package app.company.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Kinds 0 and 1 expect a NewsAdapter target, and any other kind a ArticleAdapter. The position
 * is fixed at construction and is not re-read from a holder.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final  int kind;
    public final  Object target;
    public final int position;

    public DashboardClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NewsAdapter adapter = (NewsAdapter) this.target;
                int position = this.position;
                adapter.onItemClick.invoke(position, "OnClick", "SocialArticle");
                return;
            case 1:
                NewsAdapter adapter1 = (NewsAdapter) this.target;
                int position1 = this.position;
                TweetData tweetData = adapter1.newsList.get(position1).getTweetData();
                // Uses aboutTwitterAccountDetails, the subject of the tweet, where
                // ArticleClickListener uses the tweet's author.
                TwitterAccountDetails aboutTwitterAccountDetails = tweetData != null ? tweetData.getAboutTwitterAccountDetails() : null;
                // There are no null or empty checks here: a missing tweet or account yields a null
                // personId and personName, and navigation still goes ahead.
                Pair<String, String> pair1 = new Pair<>("personId", aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getId() : null);
                TweetData tweetData1 = adapter1.newsList.get(position1).getTweetData();
                TwitterAccountDetails aboutTwitterAccountDetails1 = tweetData1 != null ? tweetData1.getAboutTwitterAccountDetails() : null;
                Pair<String, String> pair2 = new Pair<>("personName", aboutTwitterAccountDetails1 != null ? aboutTwitterAccountDetails1.getName() : null);
                Pair<String, String> pair3 = new Pair<>("personType", "EXECUTIVE");
                Bundle bundle = BundleKt.bundleOf(new Pair[]{pair1, pair2, pair3});
                // The dashboard is reached through a global action, so this works from whatever
                // destination currently hosts the list.
                adapter1.navController.navigate(R.id.action_global_peopleDashboardFragment, bundle, null, null);
                return;
            default:
                ArticleAdapter adapter2 = (ArticleAdapter) this.target;
                int position2 = this.position;
                adapter2.onItemClick.invoke(position2, "OnClick", "TopArticle");
        }
    }

}
