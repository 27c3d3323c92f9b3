/*
 * Handles a click on a social-feed article by opening its content. A non-empty video URL on the
 * captured article opens the video player. Otherwise, if the article at position in the adapter's
 * list has a LinkedIn id, its LinkedIn post URL is opened. Failing both, its tweet URL is opened.
 * The mode value picks one of two branches, and the two branches run the same steps.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.ui.YoutubeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * Either 0 or any other value; both lead to identical handling in onClick.
     */
    public final int mode;
    public final Article article;
    public final SocialFeedAdapter owner;
    /**
     * Looked up in owner.articles at click time for the LinkedIn and tweet data, while the video
     * check uses the captured article.
     */
    public final int position;

    public ArticleClickListener(Article article, SocialFeedAdapter owner, int position, int mode) {
        this.mode = mode;
        this.article = article;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Article item = article;
                SocialFeedAdapter adapter = owner;
                int position = this.position;
                // Fails with an exception if the captured article or adapter is null.
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (!(item.getVideoUrl() == null || item.getVideoUrl().length() == 0)) {
                    Intent intent = new Intent(adapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", item.getVideoId());
                    intent.putExtra("videoUrl", item.getVideoUrl());
                    adapter.context.startActivity(intent);
                    return;
                } else if (adapter.articles.get(position).getLinkedinData() != null
                        && adapter.articles.get(position).getLinkedinData().getId() != null) {
                    adapter.openUrl(String.valueOf(adapter.articles.get(position).getLinkedinData().getPostUrl()));
                    return;
                } else {
                    // With no LinkedIn id, a missing tweet block gives a null URL, which
                    // String.valueOf turns into the text "null" before openUrl.
                    TweetData tweetData = adapter.articles.get(position).getTweetData();
                    adapter.openUrl(String.valueOf(tweetData != null ? tweetData.getTweetUrl() : null));
                    return;
                }
            }
            default: {
                Article item = article;
                SocialFeedAdapter adapter = owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Same precedence as mode 0: video first, then the LinkedIn post, then the tweet.
                if (!(item.getVideoUrl() == null || item.getVideoUrl().length() == 0)) {
                    Intent intent = new Intent(adapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", item.getVideoId());
                    intent.putExtra("videoUrl", item.getVideoUrl());
                    adapter.context.startActivity(intent);
                    return;
                } else if (adapter.articles.get(position).getLinkedinData() != null
                        && adapter.articles.get(position).getLinkedinData().getId() != null) {
                    adapter.openUrl(String.valueOf(adapter.articles.get(position).getLinkedinData().getPostUrl()));
                    return;
                } else {
                    TweetData tweetData = adapter.articles.get(position).getTweetData();
                    adapter.openUrl(String.valueOf(tweetData != null ? tweetData.getTweetUrl() : null));
                    return;
                }
            }
        }
    }
}
