/*
 * Turns a list of articles into RecyclerView rows of two layouts: an article whose view type is
 * "news_with_image" gets an image row with an HTML summary, and every other article gets a text
 * row. setArticles replaces the list and triggers a full rebind. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder sends each position to
 * the setup method for that layout. Both setup methods fill the title, domain, headline fields,
 * image or video thumbnail, favourite star and the first alert's text and colour; only text rows
 * also apply the read and highlight background. Click listeners for each row are attached once,
 * when its holder is built.
 */
package app.news.list;

import app.ui.adapters.ClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ViewClickListener;
import app.databinding.NewsItemBinding;
import app.databinding.NewsItemBinding2;
import app.db.migration.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.text.Html;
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
import com.elverel.app.R;
import com.elverel.app.data.model.Alerts;
import com.elverel.app.data.model.Article;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class  NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Glide context for video thumbnails and to resolve colour resources for the
     * read-state background.
     */
    public final Context context;
    /**
     * When true, text rows get a background that reflects read and highlight state; image rows
     * never consult it.
     */
    public final boolean showReadState;
    public final Function3<Integer, String, String, Unit> onItemClick;
    /**
     * Must differ from ImageViewHolder.IMAGE_VIEW_TYPE (0) so getItemViewType and onBindViewHolder
     * can tell the two layouts apart.
     */
    public final int textViewType = 1;
    /**
     * Backing list for every position-based lookup; setArticles replaces it rather than changing
     * it in place.
     */
    public ArrayList<Article> articles = new ArrayList<>();

    public NewsAdapter(Context context, boolean showReadState, Function3<? super Integer, ? super String, ? super String, Unit> onItemClick) {
        super();
        this.context = context;
        this.showReadState = showReadState;
        // The wildcard-typed callback is cast, unchecked, to the field's exact generic type.
        this.onItemClick = (Function3<Integer, String, String, Unit>) onItemClick;
    }

    // bit 2 of defaultsMask means showReadState was not given and defaults to false
    public NewsAdapter(Context context, boolean showReadState, Function3 onItemClick, int defaultsMask) {
        // Only bit 2 matters: a mask of 2 forces showReadState to false whatever was passed, and a
        // mask of 0 keeps the passed value.
        this(context, (defaultsMask & 2) != 0 ? false : showReadState, onItemClick);
    }

    /**
     * Copies the elements into a fresh list, so later changes to the caller's list do not reach
     * the adapter; a null argument makes addAll throw.
     */
    public final void setArticles(ArrayList<Article> newsList) {
        this.articles = new ArrayList<>();
        this.articles.addAll(newsList);
        // Rebinds every visible row, because no per-item change information is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Intrinsics.areEqual tolerates null, so an article with a null or any other view type
        // falls back to the text layout.
        return Intrinsics.areEqual(articles.get(position).getViewType(), "news_with_image")
                ? ImageViewHolder.IMAGE_VIEW_TYPE : textViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ImageViewHolder.IMAGE_VIEW_TYPE) {
            // attachToParent is false because RecyclerView attaches the row view itself.
            NewsItemBinding inflate = NewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageViewHolder(inflate);
        }
        NewsItemBinding2 inflate2 = NewsItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = this.articles.get(position);
        Article article = (Article) obj;
        // Recomputing the type from the same position makes each cast below match the holder class
        // that onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ImageViewHolder.IMAGE_VIEW_TYPE) {
            setupImageViewHolder((ImageViewHolder) holder, article, position);
        } else if (itemViewType == this.textViewType) {
            setupTextViewHolder((TextViewHolder) holder, article, position);
        }
    }

    private final void setupTextViewHolder(TextViewHolder holder, Article article, int position) {
        // A new listener is set on every bind so it carries the article and position currently
        // shown; the last argument is 0 here and 1 for image rows.
        holder.binding.ivNews.setOnClickListener(new ImageClickListener(article, this, position, 0));
        holder.binding.newsTitle.setText(article.getTitle());
        holder.binding.domainName.setText(article.getDomain());
        // String.valueOf turns a null field into the text "null" before it reaches bindHeadlines.
        String companyName = String.valueOf(article.getCompanyName());
        String dateTimeStamp = String.valueOf(article.getDateTimeStamp());
        String domain = String.valueOf(article.getDomain());
        TextView tvDomainName = holder.binding.domainName;
        TextView tvNewsTime = holder.binding.newsTime;
        TextView tvCompanyName = holder.binding.companyName;
        AppUtils.bindHeadlines(companyName, dateTimeStamp, domain, tvDomainName, tvNewsTime, tvCompanyName);
        String videoUrl = article.getVideoUrl();
        // With no video URL the row shows a plain image, or no image card at all; with a video URL
        // it shows the thumbnail plus a play button.
        if (videoUrl == null || videoUrl.length() == 0) {
            String image = article.getImage();
            if (!(image == null || image.length() == 0)) {
                holder.binding.cvImage.setVisibility(View.VISIBLE);
                AppCompatImageView appCompatImageView2 = holder.binding.ivNews;
                AppUtils.loadImage(appCompatImageView2, String.valueOf(article.getImage()));
                AppCompatImageView appCompatImageView3 = holder.binding.ivNews;
                AppUtils.show(appCompatImageView3);
                ImageView imageView2 = holder.binding.youtubePlayBtn;
                AppUtils.hide(imageView2);
            } else {
                // Only the card is hidden; the image and play-button visibility inside it keep
                // whatever a previous bind left.
                holder.binding.cvImage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.cvImage.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView = holder.binding.ivNews;
            AppUtils.show(appCompatImageView);
            ImageView imageView = holder.binding.youtubePlayBtn;
            AppUtils.show(imageView);
            Context context2 = this.context;
            AppCompatImageView newsImage = holder.binding.ivNews;
            String valueOf = String.valueOf(article.getImage());
            // The thumbnail loads only for a non-empty string; a null image has already become
            // "null" (length 4), so it passes and Glide falls back to the error colour.
            if (context2 != null && newsImage != null && (valueOf.length() == 0 ? 0 : 1) == 1) {
                // The request uses greyHeading as both placeholder and error colour, caches on
                // disk, skips the memory cache and disables animation; any exception is printed
                // and swallowed so binding continues.
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2).load(valueOf).error(R.color.greyHeading))
                            .placeholder(R.color.greyHeading)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontAnimate()).into(newsImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Comparing against true with areEqual makes a null favourite flag count as not favourite.
        if (Intrinsics.areEqual(article.isFavorite(), (Object) true)) {
            holder.binding.favorite.setImageResource(R.drawable.ic_star_green);
        } else {
            holder.binding.favorite.setImageResource(R.drawable.ic_star);
        }
        ArrayList<Alerts> alertList = article.getAlerts();
        // The labelled block lets a coloured alert break out past the hide steps at its end, while
        // the read-state section after it still runs.
        alertColor:
        {
            if (alertList != null && !alertList.isEmpty()) {
                TextView textView = holder.binding.newsAlertTitle;
                ArrayList<Alerts> alerts = article.getAlerts();
                // Only the first alert in the list is ever shown; later entries are ignored.
                textView.setText(alerts == null || alerts.get(0) == null ? null : alerts.get(0).getAlert());
                ArrayList<Alerts> alerts2 = article.getAlerts();
                String alert = alerts2 == null || alerts2.get(0) == null ? null : alerts2.get(0).getAlert();
                if (!(alert == null || alert.length() == 0)) {
                    AppCompatTextView textView2 = holder.binding.newsAlertTitle;
                    AppUtils.show(textView2);
                } else {
                    AppCompatTextView textView3 = holder.binding.newsAlertTitle;
                    AppUtils.hide(textView3);
                }
                ArrayList<Alerts> alerts3 = article.getAlerts();
                String color = alerts3 != null && alerts3.get(0) != null ? alerts3.get(0).getColor() : null;
                if (!(color == null || color.length() == 0)) {
                    CardView cardView = holder.binding.cvNewsTitle;
                    AppUtils.show(cardView);
                    View view = holder.binding.newsColorView;
                    AppUtils.show(view);
                    // Color.parseColor needs a form such as "#RRGGBB" and throws
                    // IllegalArgumentException for text it cannot parse; the TransitionDrawable
                    // has a single layer.
                    TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(Color.parseColor(article.getAlerts().get(0).getColor()))});
                    holder.binding.newsColorView.setBackgroundDrawable(td);
                    holder.binding.cvNewsTitle.setCardBackgroundColor(Color.parseColor(article.getAlerts().get(0).getColor()));
                    // the colored views stay visible; only the read state below still applies
                    break alertColor;
                }
            }
            // Reached when there are no alerts or the first alert has an empty colour; both
            // coloured views are then hidden.
            View view3 = holder.binding.newsColorView;
            AppUtils.hide(view3);
            CardView cardView3 = holder.binding.cvNewsTitle;
            AppUtils.hide(cardView3);
        }
        // Read rows get white and unread rows filter_color; a highlighted row then has its
        // background replaced by bg_selected_item, because that call comes last.
        if (this.showReadState) {
            ViewGroup llMain = holder.binding.llMain;
            if (Intrinsics.areEqual(article.isRead(), (Object) true)) {
                llMain.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            } else {
                llMain.setBackgroundColor(ContextCompat.getColor(this.context, R.color.filter_color));
            }
            if (article.isHighlight()) {
                holder.binding.llMain.setBackgroundResource(R.drawable.bg_selected_item);
            }
        }
    }

    /**
     * Fills an image row the same way as a text row, but adds an HTML summary and has no
     * read-state handling.
     */
    private final void setupImageViewHolder(ImageViewHolder holder, Article article, int position) {
        ((AppCompatImageView) holder.binding.newsImage).setOnClickListener(new ImageClickListener(article, this, position, 1));
        holder.binding.newsTitle.setText(article.getTitle());
        holder.binding.domainName.setText(article.getDomain());
        // API 24 and above takes the flag-based Html.fromHtml overload; older versions use the
        // single-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TextView newsDetail = holder.binding.newsDetail;
            String summary = article.getSummary();
            // "<br>" tags are stripped before parsing, so they add no line breaks; a null summary
            // shows as empty text.
            newsDetail.setText(Html.fromHtml(summary == null ? "" : summary.replace("<br>", ""), Html.FROM_HTML_MODE_COMPACT));
        } else {
            TextView newsDetail2 = holder.binding.newsDetail;
            String summary2 = article.getSummary();
            newsDetail2.setText(Html.fromHtml(summary2 == null ? "" : summary2.replace("<br>", "")));
        }
        String companyName = String.valueOf(article.getCompanyName());
        String dateTimeStamp = String.valueOf(article.getDateTimeStamp());
        String domain = String.valueOf(article.getDomain());
        TextView tvDomainName = holder.binding.domainName;
        TextView tvNewsTime = holder.binding.newsTime;
        TextView tvCompanyName = holder.binding.companyName;
        AppUtils.bindHeadlines(companyName, dateTimeStamp, domain, tvDomainName, tvNewsTime, tvCompanyName);
        String videoUrl = article.getVideoUrl();
        if (videoUrl == null || videoUrl.length() == 0) {
            String image = article.getImage();
            // Unlike text rows, an empty string is still passed to loadImage; only null clears the
            // Glide target, so a recycled row does not keep a stale picture.
            if (image != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) holder.binding.newsImage;
                AppUtils.loadImage(appCompatImageView2, image);
            } else {
                // Clearing cancels any pending load into this view and removes the image it shows.
                AppCompatImageView emptyImage = (AppCompatImageView) holder.binding.newsImage;
                Glide.with(emptyImage).clear(emptyImage);
            }
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) holder.binding.newsImage;
            AppUtils.show(appCompatImageView3);
            ImageView imageView2 = (ImageView) holder.binding.youtubeButton;
            AppUtils.hide(imageView2);
        } else {
            AppCompatImageView appCompatImageView = (AppCompatImageView) holder.binding.newsImage;
            AppUtils.show(appCompatImageView);
            ImageView imageView = (ImageView) holder.binding.youtubeButton;
            AppUtils.show(imageView);
            Context context2 = this.context;
            AppCompatImageView newsImage = (AppCompatImageView) holder.binding.newsImage;
            String valueOf = String.valueOf(article.getImage());
            if (context2 != null && newsImage != null && (valueOf.length() == 0 ? 0 : 1) == 1) {
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2).load(valueOf).error(R.color.greyHeading))
                            .placeholder(R.color.greyHeading)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontAnimate()).into(newsImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (Intrinsics.areEqual(article.isFavorite(), (Object) true)) {
            ((ImageView) holder.binding.favoriteIcon).setImageResource(R.drawable.ic_star_green);
        } else {
            ((ImageView) holder.binding.favoriteIcon).setImageResource(R.drawable.ic_star);
        }
        // Alert handling mirrors the text row, but with early returns instead of a labelled break.
        ArrayList<Alerts> alertList = article.getAlerts();
        if (alertList != null && !alertList.isEmpty()) {
            TextView appCompatTextView3 = (AppCompatTextView) holder.binding.alertTitle;
            ArrayList<Alerts> alerts = article.getAlerts();
            appCompatTextView3.setText(alerts == null || alerts.get(0) == null ? null : alerts.get(0).getAlert());
            ArrayList<Alerts> alerts2 = article.getAlerts();
            String alert = alerts2 == null || alerts2.get(0) == null ? null : alerts2.get(0).getAlert();
            if (!(alert == null || alert.length() == 0)) {
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) holder.binding.alertTitle;
                AppUtils.show(appCompatTextView4);
            } else {
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) holder.binding.alertTitle;
                AppUtils.hide(appCompatTextView5);
            }
            ArrayList<Alerts> alerts3 = article.getAlerts();
            String color = alerts3 != null && alerts3.get(0) != null ? alerts3.get(0).getColor() : null;
            if (!(color == null || color.length() == 0)) {
                CardView cardView = (CardView) holder.binding.newsCard;
                AppUtils.show(cardView);
                View view = (View) holder.binding.newsColorView;
                AppUtils.show(view);
                TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(Color.parseColor(article.getAlerts().get(0).getColor()))});
                ((View) holder.binding.newsColorView).setBackgroundDrawable(td);
                ((CardView) holder.binding.newsCard).setCardBackgroundColor(Color.parseColor(article.getAlerts().get(0).getColor()));
                // Returning here skips the hide steps that follow.
                return;
            }
            // When the first alert has no colour, the colour strip and the title card are hidden
            // here.
            View view2 = (View) holder.binding.newsColorView;
            AppUtils.hide(view2);
            CardView cardView2 = (CardView) holder.binding.newsCard;
            AppUtils.hide(cardView2);
            return;
        }
        // No alerts at all: the colour strip and the title card are hidden.
        View view3 = (View) holder.binding.newsColorView;
        AppUtils.hide(view3);
        CardView cardView3 = (CardView) holder.binding.newsCard;
        AppUtils.hide(cardView3);
    }

    /**
     * An inner (non-static) class, so each listener it creates can be given the enclosing adapter
     * along with the holder.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Compared against textViewType (1) to choose the layout.
         */
        public static final int IMAGE_VIEW_TYPE = 0;

        public NewsItemBinding binding;

        public ImageViewHolder(NewsItemBinding binding) {
            super((CardView) binding.root);
            this.binding = binding;
            ((ImageView) binding.shareButton).setOnClickListener(new ViewClickListener(NewsAdapter.this, this, 5));
            // Uses the ClickDispatcher in app.listeners, not the imported app.ui.adapters one;
            // listeners are attached once per holder, not on every bind.
            itemView.setOnClickListener(new app.listeners.ClickDispatcher(NewsAdapter.this, this, 1));
            ((ImageView) this.binding.favoriteIcon).setOnClickListener(new ActionClickListener(NewsAdapter.this, this, 4));
        }
    }

    /**
     * Holder for the text layout; its listeners are likewise set once, at creation.
     */
    public final class  TextViewHolder extends RecyclerView.ViewHolder {

        public static final int TEXT_VIEW_TYPE = 0;

        public final NewsItemBinding2 binding;

        public TextViewHolder(NewsItemBinding2 binding) {
            super(binding.root);
            this.binding = binding;
            // The share button uses the imported ClickDispatcher, while the favourite button below
            // uses the one in app.listeners.
            binding.shareBtn.setOnClickListener(new ClickDispatcher(NewsAdapter.this, this, 8));
            itemView.setOnClickListener(new ViewClickListener(NewsAdapter.this, this, 6));
            binding.favorite.setOnClickListener(new app.listeners.ClickDispatcher(NewsAdapter.this, this, 2));
        }
    }
}
