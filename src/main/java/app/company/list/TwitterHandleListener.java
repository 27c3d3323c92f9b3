/*
 * Kind 0 reports the tap at the stored position to NewsAdapter.onItemClick with OnClick and
 * SocialArticle. Any other kind opens a Twitter deep link for the handle of the account the tweet
 * is about, through MainActivity.openUrl.
 */
package app.company.list;

import android.view.View;

import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;
import com.elverel.app.ui.MainActivity;

public final class TwitterHandleListener implements View.OnClickListener {
    public final  int kind;
    public final  NewsAdapter adapter;
    public final  int position;

    public TwitterHandleListener(NewsAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NewsAdapter adapter = this.adapter;
                int position = this.position;
                adapter.onItemClick.invoke(position, "OnClick", "SocialArticle");
                return;
            default:
                NewsAdapter adapter2 = this.adapter;
                int position2 = this.position;
                // The adapter's context must be a MainActivity, or this cast throws on tap.
                MainActivity mainActivity = (MainActivity) adapter2.context;
                TweetData tweetData = adapter2.newsList.get(position2).getTweetData();
                TwitterAccountDetails aboutTwitterAccountDetails = tweetData != null ? tweetData.getAboutTwitterAccountDetails() : null;
                String handler = aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getHandler() : null;
                // String concatenation turns a null handle into the text null, so a tweet with no
                // subject account still opens a link.
                mainActivity.openUrl("twitter://user?screen_name=" + handler);
        }
    }

}
