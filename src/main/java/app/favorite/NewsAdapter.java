/*
 * Binds a list of Article objects into two card layouts. Articles whose view type is
 * "news_with_image" get view type 0 and a NewsImageViewHolder over NewsItemBinding, and all others
 * get type 1 and a NewsTextViewHolder over NewsItemBinding2. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills text, headlines,
 * image or video thumbnail, favorite star and alert banner. For text cards it also sets the
 * read-state background. Click listeners receive this adapter and the holder, and some of them
 * call onItemClick with the adapter position and two label strings. articles starts empty and is
 * filled by callers.
 */
package app.favorite;

import app.db.migration.AppUtils;
import app.databinding.NewsItemBinding;
import app.databinding.NewsItemBinding2;
import app.ui.adapters.ClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ViewClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elverel.app.R;
import com.elverel.app.data.model.Alerts;
import com.elverel.app.data.model.Article;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<Article> articles;
    /**
     * When false, text cards never have their background changed by the read state.
     */
    public final boolean showReadState;
    public final Function3<Integer, String, String, Unit> onItemClick;
    /**
     * This value is returned for every non-image article and must match the non-zero branch of
     * onCreateViewHolder and the text branch of onBindViewHolder.
     */
    public final int textViewType = 1;

    public final class NewsImageViewHolder extends RecyclerView.ViewHolder {
        public NewsItemBinding binding;

        public NewsImageViewHolder(NewsItemBinding newsItemBinding) {
            super((CardView) newsItemBinding.root);
            this.binding = newsItemBinding;
            ((ImageView) newsItemBinding.shareButton).setOnClickListener(new ActionClickListener(NewsAdapter.this, this, 19));
        }
    }

    public final class NewsTextViewHolder extends RecyclerView.ViewHolder {
        public final NewsItemBinding2 binding;


        public NewsTextViewHolder(NewsItemBinding2 newsItemBinding2) {
            super(newsItemBinding2.root);
            this.binding = newsItemBinding2;
            // The share listener is attached once per holder in the constructor, while the other
            // listeners are reattached on every bind.
            newsItemBinding2.shareBtn.setOnClickListener(new ClickDispatcher(NewsAdapter.this, this, 20));
        }
    }


    public NewsAdapter(Context context, boolean showReadState, Function3 onItemClick, int defaultsMask) {
        // bit 2 of the mask means showReadState falls back to false
        boolean readState = (defaultsMask & 2) != 0 ? false : showReadState;
        this.context = context;
        this.showReadState = readState;
        this.onItemClick = onItemClick;
        this.articles = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.articles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Objects.equals makes a null view type count as a text item, so only the exact string
        // "news_with_image" selects type 0.
        return Objects.equals(this.articles.get(i).getViewType(), "news_with_image") ? 0 : this.textViewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the article and its type are looked up by the holder's adapter position rather than
        // the position parameter.
        Article article = this.articles.get(holder.getAdapterPosition());
        int itemViewType = getItemViewType(holder.getAdapterPosition());
        if (itemViewType != 0) {
            // getItemViewType only returns 0 or textViewType, so this early return is reached only
            // if those two values diverge.
            if (itemViewType != this.textViewType) {
                return;
            }
            NewsTextViewHolder newsTextViewHolder = (NewsTextViewHolder) holder;
            NewsItemBinding2 newsItemBinding2 = newsTextViewHolder.binding;
            // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
            // opens the article it currently shows.
            newsItemBinding2.ivNews.setOnClickListener(new com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsClickListener(article, this, holder, 1));
            newsItemBinding2.newsTitle.setText(article.getTitle());
            newsItemBinding2.domainName.setText(article.getDomain());
            String companyName = String.valueOf(article.getCompanyName());
            String dateTimeStamp = String.valueOf(article.getDateTimeStamp());
            String domain = String.valueOf(article.getDomain());
            TextView domainView = newsItemBinding2.domainName;
            TextView timeView = newsItemBinding2.newsTime;
            TextView companyView = newsItemBinding2.companyName;
            AppUtils.bindHeadlines(companyName, dateTimeStamp, domain, domainView, timeView, companyView);
            String videoUrl = article.getVideoUrl();
            // There are three cases. With no video and no image the image card is hidden. With no
            // video but an image, the card is shown, the image loaded and the play button hidden.
            // With a video, the card, image and play button all show, and the thumbnail comes from
            // getImage.
            if (videoUrl == null || videoUrl.length() == 0) {
                String image = article.getImage();
                if (image == null || image.length() == 0) {
                    newsItemBinding2.cvImage.setVisibility(View.GONE);
                } else {
                    newsItemBinding2.cvImage.setVisibility(View.VISIBLE);
                    AppCompatImageView newsImage = newsItemBinding2.ivNews;
                    AppUtils.loadImage(newsImage, String.valueOf(article.getImage()));
                    AppCompatImageView shownImage = newsItemBinding2.ivNews;
                    AppUtils.show(shownImage);
                    ImageView playButton = newsItemBinding2.youtubePlayBtn;
                    AppUtils.hide(playButton);
                }
            } else {
                newsItemBinding2.cvImage.setVisibility(View.VISIBLE);
                AppCompatImageView newsImage = newsItemBinding2.ivNews;
                AppUtils.show(newsImage);
                ImageView playButton = newsItemBinding2.youtubePlayBtn;
                AppUtils.show(playButton);
                Context imageContext = this.context;
                AppCompatImageView targetImage = newsItemBinding2.ivNews;
                String imageUrl = String.valueOf(article.getImage());
                // An empty image string skips the request. Glide shows the grey colour while
                // loading and on error, caches on disk but skips the memory cache, and does not
                // animate. Any exception from the request is printed and swallowed, so the bind
                // continues.
                if (imageContext != null && targetImage != null && imageUrl.length() != 0) {
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageContext).load(imageUrl).error(R.color.greyHeading)).placeholder(R.color.greyHeading)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontAnimate()).into(targetImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            ImageView favoriteView = newsItemBinding2.favorite;
            Boolean isFavorite = article.isFavorite();
            Boolean bool = Boolean.TRUE;
            // isFavorite is a Boolean, so a null value shows the plain star just like false.
            favoriteView.setImageResource(Objects.equals(isFavorite, bool) ? R.drawable.ic_star_green : R.drawable.ic_star);
            ArrayList<Alerts> alerts = article.getAlerts();
            // Only the first alert is used. A null or empty alert list hides the banner card, so
            // recycled cards don't keep an old banner.
            if (!(alerts == null || alerts.isEmpty())) {
                ArrayList<Alerts> textAlerts = article.getAlerts();
                Alerts textAlert;
                newsItemBinding2.newsAlertTitle.setText(textAlerts != null && (textAlert = textAlerts.get(0)) != null ? textAlert.getAlert() : null);
                ArrayList<Alerts> titleAlerts = article.getAlerts();
                Alerts titleAlert;
                String alertTitle = titleAlerts != null && (titleAlert = titleAlerts.get(0)) != null ? titleAlert.getAlert() : null;
                // The banner shows only when the first alert's text is non-empty. A null first
                // element also lands here because the ternary yields null.
                if (alertTitle == null || alertTitle.length() == 0) {
                    CardView cardView = newsItemBinding2.cvNewsTitle;
                    AppUtils.hide(cardView);
                } else {
                    CardView cardView = newsItemBinding2.cvNewsTitle;
                    AppUtils.show(cardView);
                }
                ArrayList<Alerts> colorAlerts = article.getAlerts();
                Alerts colorAlert;
                String color = colorAlerts != null && (colorAlert = colorAlerts.get(0)) != null ? colorAlert.getColor() : null;
                // A non-empty colour shows the card even when the alert text was empty.
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as a missing '#'. For example, "#FF0000" gives red for both the colour
                // strip and the card background.
                if (!(color == null || color.length() == 0)) {
                    CardView cardView = newsItemBinding2.cvNewsTitle;
                    AppUtils.show(cardView);
                    // The TransitionDrawable holds a single ColorDrawable layer, so it shows that
                    // one colour.
                    TransitionDrawable transitionDrawable = new TransitionDrawable(new ColorDrawable[]{new ColorDrawable(Color.parseColor(article.getAlerts().get(0).getColor()))});
                    newsItemBinding2.newsColorView.setBackgroundDrawable(transitionDrawable);
                    newsItemBinding2.cvNewsTitle.setCardBackgroundColor(Color.parseColor(article.getAlerts().get(0).getColor()));
                }
            } else {
                CardView cardView = newsItemBinding2.cvNewsTitle;
                AppUtils.hide(cardView);
            }
            // A read article gets a white background. Unread, meaning false or null, gets
            // filter_color.
            if (this.showReadState) {
                if (Objects.equals(article.isRead(), bool)) {
                    ViewGroup mainLayout = newsItemBinding2.llMain;
                    mainLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
                } else {
                    ViewGroup mainLayout = newsItemBinding2.llMain;
                    mainLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.filter_color));
                }
            }
            newsTextViewHolder.itemView.setOnClickListener(new ViewClickListener(this, holder, 19));
            // kind 1 makes AdapterClickListener call onItemClick with the current position,
            // "FavoriteApi" and "OnClick".
            newsItemBinding2.favorite.setOnClickListener(new AdapterClickListener(this, holder, 1));
            return;
        }
        NewsImageViewHolder newsImageViewHolder = (NewsImageViewHolder) holder;
        NewsItemBinding newsItemBinding = newsImageViewHolder.binding;
        ((AppCompatImageView) newsItemBinding.newsImage).setOnClickListener(new com.elverel.app.ui.detail.DetailClickListener(article, this, holder));
        newsItemBinding.newsTitle.setText(article.getTitle());
        TextView detailView = newsItemBinding.newsDetail;
        String summary = article.getSummary();
        // Each literal "<br>" is removed before HTML parsing, so "A<br>B" renders as "AB". A null
        // summary becomes empty text. API 24 and later use compact mode, and older versions use
        // the single-argument parser.
        Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(summary != null ? summary.replace("<br>", "") : "", Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(summary != null ? summary.replace("<br>", "") : "");
        detailView.setText(fromHtml);
        newsItemBinding.domainName.setText(article.getDomain());
        String companyName = String.valueOf(article.getCompanyName());
        String dateTimeStamp = String.valueOf(article.getDateTimeStamp());
        String domain = String.valueOf(article.getDomain());
        TextView domainView = newsItemBinding.domainName;
        TextView timeView = newsItemBinding.newsTime;
        TextView companyView = newsItemBinding.companyName;
        AppUtils.bindHeadlines(companyName, dateTimeStamp, domain, domainView, timeView, companyView);
        String videoUrl = article.getVideoUrl();
        // Without a video, a non-null image is loaded and a null one makes Glide clear the view.
        // Clearing cancels any pending load and drops the bitmap, so a recycled card does not show
        // the previous article's picture. The image view stays visible and the play button is
        // hidden in both cases.
        if (videoUrl == null || videoUrl.length() == 0) {
            String image = article.getImage();
            if (image != null) {
                AppCompatImageView newsImage = (AppCompatImageView) newsItemBinding.newsImage;
                AppUtils.loadImage(newsImage, image);
            } else {
                Glide.with((View) newsItemBinding.newsImage).clear((View) newsItemBinding.newsImage);
            }
            AppCompatImageView newsImage = (AppCompatImageView) newsItemBinding.newsImage;
            AppUtils.show(newsImage);
            ImageView playButton = (ImageView) newsItemBinding.youtubeButton;
            AppUtils.hide(playButton);
        } else {
            AppCompatImageView newsImage = (AppCompatImageView) newsItemBinding.newsImage;
            AppUtils.show(newsImage);
            ImageView playButton = (ImageView) newsItemBinding.youtubeButton;
            AppUtils.show(playButton);
            Context imageContext = this.context;
            AppCompatImageView targetImage = (AppCompatImageView) newsItemBinding.newsImage;
            String imageUrl = String.valueOf(article.getImage());
            // This is the same guarded Glide request as in the text branch: grey placeholder and
            // error, disk caching, no memory cache, no animation, and exceptions printed and
            // swallowed.
            if (imageContext != null && targetImage != null && imageUrl.length() != 0) {
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageContext).load(imageUrl).error(R.color.greyHeading)).placeholder(R.color.greyHeading)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontAnimate()).into(targetImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ((ImageView) newsItemBinding.favoriteIcon).setImageResource(Objects.equals(article.isFavorite(), Boolean.TRUE) ? R.drawable.ic_star_green : R.drawable.ic_star);
        ArrayList<Alerts> alerts = article.getAlerts();
        // The banner logic matches the text branch: only the first alert is read, and an empty or
        // null list hides newsCard.
        if (!(alerts == null || alerts.isEmpty())) {
            TextView alertView = (AppCompatTextView) newsItemBinding.alertTitle;
            ArrayList<Alerts> textAlerts = article.getAlerts();
            Alerts textAlert;
            alertView.setText(textAlerts != null && (textAlert = textAlerts.get(0)) != null ? textAlert.getAlert() : null);
            ArrayList<Alerts> titleAlerts = article.getAlerts();
            Alerts titleAlert;
            String alertTitle = titleAlerts != null && (titleAlert = titleAlerts.get(0)) != null ? titleAlert.getAlert() : null;
            if (alertTitle == null || alertTitle.length() == 0) {
                CardView cardView = (CardView) newsItemBinding.newsCard;
                AppUtils.hide(cardView);
            } else {
                CardView cardView = (CardView) newsItemBinding.newsCard;
                AppUtils.show(cardView);
            }
            ArrayList<Alerts> colorAlerts = article.getAlerts();
            Alerts colorAlert;
            String color = colorAlerts != null && (colorAlert = colorAlerts.get(0)) != null ? colorAlert.getColor() : null;
            // A parse failure here throws out of onBindViewHolder, because unlike the image loads
            // it is not wrapped in try/catch.
            if (!(color == null || color.length() == 0)) {
                CardView cardView = (CardView) newsItemBinding.newsCard;
                AppUtils.show(cardView);
                TransitionDrawable transitionDrawable = new TransitionDrawable(new ColorDrawable[]{new ColorDrawable(Color.parseColor(article.getAlerts().get(0).getColor()))});
                ((View) newsItemBinding.newsColorView).setBackgroundDrawable(transitionDrawable);
                ((CardView) newsItemBinding.newsCard).setCardBackgroundColor(Color.parseColor(article.getAlerts().get(0).getColor()));
            }
        } else {
            CardView cardView = (CardView) newsItemBinding.newsCard;
            AppUtils.hide(cardView);
        }
        // kind 0 makes AdapterClickListener report onItemClick with the current position, "News"
        // and "OnClick".
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, 0));
        ((ImageView) newsImageViewHolder.binding.favoriteIcon).setOnClickListener(new ActionClickListener(this, holder, 18));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 inflates the image layout, and any other value inflates the text layout, so
        // unexpected types get a text holder.
        return i == 0 ? new NewsImageViewHolder(NewsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new NewsTextViewHolder(NewsItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
