package app.ui.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseBindingActivity;
import app.company.list.ArticleAdapter;
import app.company.list.NewsAdapter;
import app.feed.SocialFeedAdapter;
import app.ui.tags.ClickableTagAdapter;

import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;
import com.elverel.app.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PulseItemClickListener implements View.OnClickListener {
    /**
     * 0 is CompaniesPulseAdapter, 1 SocialFeedAdapter, 2 NewsAdapter, 3 ArticleAdapter, and any
     * other value ClickableTagAdapter.
     */
    public final int kind;
    /**
     * Typed as Object so that one class serves every kind; onClick casts it according to kind.
     */
    public final Object target;
    public final int position;

    public PulseItemClickListener(RecyclerView.Adapter adapter, int index, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which adapter the target is and what the click does
        switch (kind) {
            case 0:
                CompaniesPulseAdapter pulseAdapter = (CompaniesPulseAdapter)target;
                int itemIndex = position;
                Intrinsics.checkNotNullParameter(pulseAdapter, "this$0");
                pulseAdapter.itemClickHandler.invoke(itemIndex, "OnClick", "OpenCompany");
                return;
            case 1:
                SocialFeedAdapter feedAdapter = (SocialFeedAdapter)target;
                int articleIndex = this.position;
                Intrinsics.checkNotNullParameter(feedAdapter, "this$0");

                // The feed adapter's context must be a MainActivity, or this cast throws
                // ClassCastException.
                BaseBindingActivity mainActivity = (MainActivity)feedAdapter.context;
                // For feed rows the handle comes from the tweet's about-account details, read only
                // when the tweet and the account are both present.
                StringBuilder urlBuilder = new StringBuilder().append("twitter://user?screen_name=");
                TweetData tweet = feedAdapter.articles.get(articleIndex).getTweetData();
                String handle = null;
                if (tweet != null) {
                    TwitterAccountDetails account = tweet.getAboutTwitterAccountDetails();
                    if (account != null) {
                        handle = account.getHandler();
                    }
                }
                mainActivity.openUrl(urlBuilder.append(handle).toString());
                return;
            case 2:
                NewsAdapter newsAdapter = (NewsAdapter)target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(newsAdapter, "this$0");

                BaseBindingActivity tweetActivity = (MainActivity)newsAdapter.context;
                StringBuilder handlerBuilder = new StringBuilder().append("twitter://user?screen_name=");
                TweetData tweet2 = newsAdapter.newsList.get(position).getTweetData();
                String handle2 = null;
                if (tweet2 != null) {
                    // Unlike kind 1, news rows take the handle from the by-account details.
                    TwitterAccountDetails account2 = tweet2.getByTwitterAccountDetails();
                    if (account2 != null) {
                        handle2 = account2.getHandler();
                    }
                }
                tweetActivity.openUrl(handlerBuilder.append(handle2).toString());
                return;
            case 3:
                ArticleAdapter articleAdapter = (ArticleAdapter)target;
                int articlePosition = this.position;
                Intrinsics.checkNotNullParameter(articleAdapter, "this$0");

                // The tag string differs per kind: "TopFavoriteApi" here, "OpenCompany" for
                // companies and "Traits" for tags.
                articleAdapter.onItemClick.invoke(articlePosition, "OnClick", "TopFavoriteApi");
                return;
            default:
                // Any kind outside 0 to 3 lands here, so such a listener has to be built with a
                // ClickableTagAdapter.
                ClickableTagAdapter tagAdapter = (ClickableTagAdapter)target;
                int tagPosition = this.position;
                Intrinsics.checkNotNullParameter(tagAdapter, "this$0");

                tagAdapter.getOnTagClick().invoke(tagPosition, "OnClick", "Traits");
                return;
        }
    }
}
