/*
 * Shows articles as social-style rows. For each position, onBindViewHolder reads the Article from
 * newsList and fills a NewsTopSocialBinding that onCreateViewHolder inflated. When tweet data is
 * present it supplies the account avatar and an HTML-rendered title. The article type decides
 * whether the Twitter icon shows, and the domain, company name and time always come from the
 * article itself. Row clicks go through a ClickDispatcher built with this adapter and the holder,
 * and the adapter's public onItemClick is reachable from there.
 */
package app.company.list;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ClickDispatcher;
import app.databinding.NewsTopSocialBinding;
import kotlin.Unit;
import app.db.migration.AppUtils;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

public final class NewsTopSocialAdapter extends RecyclerView.Adapter {
    public ArrayList<Article> newsList;
    public final Context context;
    /**
     * The callback takes an Integer and two Strings. It is public, which lets listeners that hold
     * this adapter invoke it.
     */
    public final Function3<Integer, String, String, Unit> onItemClick;

    public NewsTopSocialAdapter(ArrayList<Article> newsList, Context context,
            Function3<? super Integer, ? super String, ? super String, Unit> onItemClick) {
        this.newsList = newsList;
        this.context = context;
        // The wildcard-typed argument is stored under the exact Function3 type through an
        // unchecked cast, so it can be invoked with Integer and String arguments.
        this.onItemClick = (Function3<Integer, String, String, Unit>) onItemClick;
    }

    // ViewHolder
    public final class NewsTopSocialViewHolder extends RecyclerView.ViewHolder {
        public NewsTopSocialBinding binding;

        public NewsTopSocialViewHolder(NewsTopSocialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder, not on every bind. It receives both the
            // adapter and this holder, so when it fires it can reach the holder's current
            // position.
            binding.llMainItem.setOnClickListener(new ClickDispatcher(NewsTopSocialAdapter.this, this, 12));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsTopSocialBinding binding = NewsTopSocialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NewsTopSocialViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsTopSocialViewHolder viewHolder = (NewsTopSocialViewHolder) holder;
        // position indexes newsList directly, and getItemCount reports the size of that same list,
        // so both must see the same list.
        Article article = newsList.get(position);
        NewsTopSocialBinding binding = viewHolder.binding;

        TweetData tweetData = article.getTweetData();
        // When tweetData is null, the title falls back to the article title and the avatar is cleared.
        if (tweetData != null) {
            TwitterAccountDetails accountDetails = tweetData.getByTwitterAccountDetails();
            if (accountDetails != null) {
                binding.tvCompanyName.setText(accountDetails.getName());
                AppUtils.loadShapeImage(binding.ivImage, accountDetails.getProfilePic());
            }

            // An empty tweet falls back to the article title; otherwise the tweet is
            // rendered as HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvNewsTitle.setText(TextUtils.isEmpty(tweetData.getTweet()) ? article.getTitle() : (CharSequence) Html.fromHtml(tweetData.getTweet(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvNewsTitle.setText(TextUtils.isEmpty(tweetData.getTweet()) ? article.getTitle() : (CharSequence) Html.fromHtml(tweetData.getTweet()));
            }

        } else {
            binding.tvNewsTitle.setText(article.getTitle());
            ((ImageView) binding.ivImage).setImageDrawable(null);
        }

        // Objects.equals treats a null article type as not a tweet, so such rows hide the icon.
        // The icon state is set on every bind because holders are recycled and would otherwise
        // keep the last row's icon.
        if (Objects.equals(article.getArticleType(), "tweet")) {
            AppUtils.show(binding.icon);
            binding.icon.setImageResource(R.drawable.icon_twitter);
        } else {
            AppUtils.hide(binding.icon);
        }

        binding.tvDomainName.setText(article.getDomain());
        // This runs after the tweet branch, so the article's company name replaces any account
        // name set above.
        binding.tvCompanyName.setText(article.getCompanyName());
        binding.tvNewsTime.setText(article.getDateTimeStamp());
    }

    @Override
    public int getItemCount() {
        // The count is read live from newsList, so replacing or changing the list changes what
        // RecyclerView believes it can bind.
        return newsList.size();
    }
}
