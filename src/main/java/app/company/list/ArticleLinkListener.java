/*
 * Kind 0 opens the author's LinkedIn page or Twitter profile through MainActivity.openUrl, reading
 * from NewsAdapter.newsList. Any other kind opens the article itself: a non-empty video URL starts
 * YoutubeActivity, and otherwise the position is reported to the adapter's onItemClick with the
 * tags News and SocialArticle.
 */
package app.company.list;

import android.content.Intent;
import android.view.View;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.LinkedInData;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;
import com.elverel.app.ui.MainActivity;
import com.elverel.app.ui.YoutubeActivity;

public final class ArticleLinkListener implements View.OnClickListener {
    public final int kind;
    public final  Article article;
    /**
     * Typed as NewsAdapter, so this listener works only with that adapter and needs no cast.
     */
    public final  NewsAdapter adapter;
    public final  int position;

    public ArticleLinkListener(Article article, NewsAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.article = article;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Article article = this.article;
                NewsAdapter adapter = this.adapter;
                int position = this.position;
                LinkedInData linkedinData = article.getLinkedinData();
                String handler = null;
                MainActivity mainActivity;
                StringBuilder builder;
                // A non-null LinkedIn id on the stored article selects the LinkedIn web link, and
                // any other article gets the Twitter deep link.
                if ((linkedinData != null ? linkedinData.getId() : null) != null) {
                    mainActivity = (MainActivity) adapter.context;
                    builder = new StringBuilder();
                    builder.append("https://www.linkedin.com/");
                    LinkedInData linkedinData2 = adapter.newsList.get(position).getLinkedinData();
                    if (linkedinData2 != null) {
                        handler = linkedinData2.getHandler();
                    }
                } else {
                    mainActivity = (MainActivity) adapter.context;
                    builder = new StringBuilder();
                    builder.append("twitter://user?screen_name=");
                    TweetData tweetData = adapter.newsList.get(position).getTweetData();
                    if (tweetData != null) {
                        TwitterAccountDetails byTwitterAccountDetails = tweetData.getByTwitterAccountDetails();
                        if (byTwitterAccountDetails != null) {
                            handler = byTwitterAccountDetails.getHandler();
                        }
                    }
                }
                // A null handle is appended as the text null, producing a link that names no real
                // profile.
                mainActivity.openUrl(builder.append(handler).toString());
                return;
            default:
                Article article1 = this.article;
                NewsAdapter adapter1 = this.adapter;
                int position1 = this.position;
                // Null or empty video URL means the item is not a video, so the tap is reported to
                // the adapter instead of starting the player.
                if (article1.getVideoUrl() == null || article1.getVideoUrl().length() == 0) {
                    adapter1.onItemClick.invoke(position1, "News", "SocialArticle");
                } else {
                    // The player receives both the video id and the full URL as extras, and the
                    // activity is started from the adapter's context.
                    Intent intent = new Intent(adapter1.context, YoutubeActivity.class);
                    intent.putExtra("videoId", article1.getVideoId());
                    intent.putExtra("videoUrl", article1.getVideoUrl());
                    adapter1.context.startActivity(intent);
                }
        }
    }

}
