/*
 * Shows a list of Article items as card rows. onCreateViewHolder inflates the row layout and
 * collects its required children into a CategoryChangeDialogBinding. The ViewHolder attaches the
 * share-button listener once, when the holder is created. onBindViewHolder then fills the title,
 * headline fields, image, favourite star and alert colouring for each position, and attaches fresh
 * item and favourite listeners on every bind. The article list and the callback are kept as passed
 * in; the context is null-checked but not stored.
 */
package app.company.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.CategoryChangeDialogBinding;
import app.db.migration.AppUtils;
import kotlin.jvm.functions.Function3;
import app.ui.adapters2.PulseItemClickListener;
import app.ui.click.ViewClickListener;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied, so getItemCount and onBindViewHolder always read the
     * caller's current list contents.
     */
    public final List<Article> articles;
    /**
     * The wildcard-typed constructor argument is cast to exact type arguments so it fits this
     * field; the cast is unchecked and succeeds for any Function3.
     */
    public final Function3<Integer, String, String, Unit> onItemClick;
    public ArticleAdapter(List<Article> spotlightArticleList, Context context
            , Function3<? super Integer, ? super String, ? super String,
            Unit> onItemClick) {
        super();
        // Each check throws on a null argument, so a null list, context or callback fails here
        // instead of later during binding.
        Intrinsics.checkNotNullParameter(spotlightArticleList, "spotlightArticleList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.articles = spotlightArticleList;
        this.onItemClick = (Function3<Integer, String, String, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws IndexOutOfBoundsException if position is outside the list, so the list must not
        // shrink without the adapter being notified.
        Article article = articles.get(position);

        CategoryChangeDialogBinding binding = holder.binding;

        binding.tvNewsTitle.setText(article.getTitle());

        // String.valueOf turns a null company name, timestamp or domain into the text "null"
        // rather than passing null on.
        AppUtils.bindHeadlines(String.valueOf(article.getCompanyName()),
                String.valueOf(article.getDateTimeStamp()), String.valueOf(article.getDomain()),
                binding.tvDomainName, binding.tvNewsTime, binding.tvCompanyName);

        String image = article.getImage();
        // With no image URL, no load is started and ivNews is cleared.
        if (image != null)
            AppUtils.loadImage(binding.ivNews, image);
        else
            binding.ivNews.setImageDrawable(null);

        // isFavorite is compared as an object against true, so a null value falls through to the
        // plain star, as false does.
        if (Intrinsics.areEqual(article.isFavorite(), true))
            binding.favorite.setImageResource(R.drawable.ic_star_green);
        else
            binding.favorite.setImageResource(R.drawable.ic_star);

        // Every test short-circuits, so get(0) runs only on a non-empty list. For example, an
        // empty alert list gives false, and a first alert whose colour is "" also gives false.
        boolean isAlert =
                article.getAlerts() != null &&
                        !article.getAlerts().isEmpty() &&
                        article.getAlerts().get(0) != null &&
                        article.getAlerts().get(0).getColor() != null &&
                        article.getAlerts().get(0).getColor().length() > 0;

        if (isAlert) {
            ColorDrawable[] color = {
                    new ColorDrawable(Color.parseColor(article.getAlerts().get(0).getColor()))
            };
            // With a single layer, the TransitionDrawable simply shows that one colour, since no
            // transition is started here.
            TransitionDrawable transitionDrawable = new TransitionDrawable(color);
            binding.viewNewsColor.setBackgroundDrawable(transitionDrawable);
        } else {
            // Clearing the background matters because holders are recycled; otherwise a previous
            // article's alert colour would stay on this row.
            binding.viewNewsColor.setBackgroundDrawable(null);
        }


        // alert is true only when there is no alert list or it is empty; only that case reaches
        // the branch that hides cvNewsTitle.
        boolean alert = article.getAlerts() == null ||
                (article.getAlerts() != null && article.getAlerts().isEmpty());
        if (!alert) {
            // A null first alert passes null to setText, which leaves the view with empty text.
            binding.tvNewsAlertTitle.setText(article.getAlerts() != null && article.getAlerts().get(0) != null ? article.getAlerts().get(0).getAlert() : null);

            // Check if Alert Title is Not Empty Then Show
            boolean anAlert = article.getAlerts() == null || article.getAlerts().get(0) == null || article.getAlerts().get(0).getAlert() == null || article.getAlerts().get(0).getAlert().length() == 0;
            if (anAlert) {
                AppUtils.hide(binding.tvNewsAlertTitle);
            } else {
                AppUtils.show(binding.tvNewsAlertTitle);
            }

            // color1 is true when the first alert or its colour is missing or empty, which is the
            // negation of isAlert for a non-empty list.
            boolean color1 = article.getAlerts() == null || (article.getAlerts().get(0) == null || article.getAlerts().get(0).getColor() == null || article.getAlerts().get(0).getColor().length() == 0);

            if (!color1) {
                AppUtils.show(binding.cvNewsTitle);
                ColorDrawable[] newColor = {
                        new ColorDrawable(Color.parseColor(article.getAlerts().get(0).getColor()) )
                };
                TransitionDrawable newTransitionDrawable = new TransitionDrawable(newColor);
                // Replaces the background set in the isAlert branch with a new drawable of the
                // same colour, so both branches agree on the final state.
                binding.viewNewsColor.setBackgroundDrawable(newTransitionDrawable);

                // The card and the colour strip are given the same parsed colour.
                binding.cvNewsTitle.setCardBackgroundColor(Color.parseColor(article.getAlerts().get(0).getColor()));

            }
        } else {
            // Runs only when the alert list is null or empty.
            AppUtils.hide(binding.cvNewsTitle);
        }


        // Item Click
        holder.itemView.setOnClickListener(new DashboardClickListener(ArticleAdapter.this, position, 2));

        // On Favorite Click
        holder.binding.favorite.setOnClickListener(new PulseItemClickListener(ArticleAdapter.this, position, 3));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_article1, parent, false);
        // id always holds the child currently being looked up, so the exception names the first
        // missing view; if ivNews is absent, the message names R.id.ivNews.
        int id = R.id.cvNewsTitle;
        CardView cvNewsTitle = (CardView) ViewBindings.findChildViewById(view, R.id.cvNewsTitle);
        if (cvNewsTitle != null) {
            id = R.id.favorite;
            ImageView favorite = (ImageView) ViewBindings.findChildViewById(view, R.id.favorite);
            if (favorite != null) {
                id = R.id.ivNews;
                AppCompatImageView ivNews = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivNews);
                if (ivNews != null) {
                    id = R.id.llMain;
                    LinearLayoutCompat llMain = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llMain);
                    if (llMain != null) {
                        id = R.id.shareBtn;
                        ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.shareBtn);
                        if (shareBtn != null) {
                            id = R.id.tvCompanyName;
                            TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                            if (tvCompanyName != null) {
                                id = R.id.tvDomainName;
                                TextView tvDomainName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDomainName);
                                if (tvDomainName != null) {
                                    id = R.id.tvNewsAlertTitle;
                                    AppCompatTextView tvNewsAlertTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNewsAlertTitle);
                                    if (tvNewsAlertTitle != null) {
                                        id = R.id.tvNewsTime;
                                        TextView tvNewsTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewsTime);
                                        if (tvNewsTime != null) {
                                            id = R.id.tvNewsTitle;
                                            TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewsTitle);
                                            if (tvNewsTitle != null) {
                                                id = R.id.viewNewsColor;
                                                View viewNewsColor = ViewBindings.findChildViewById(view, R.id.viewNewsColor);
                                                if (viewNewsColor != null) {
                                                    // The inflated root is cast to CardView, so the
                                                    // layout's root element must be a CardView or this
                                                    // throws ClassCastException.
                                                    return new ViewHolder(new CategoryChangeDialogBinding((CardView) view,
                                                            cvNewsTitle, favorite, ivNews, llMain, shareBtn, tvCompanyName,
                                                            tvDomainName, tvNewsAlertTitle, tvNewsTime, tvNewsTitle,
                                                            viewNewsColor));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }

    /**
     * A non-static inner class, so the listener it creates can be handed the enclosing adapter
     * instance.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public CategoryChangeDialogBinding binding;

        public ViewHolder(CategoryChangeDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder rather than on each bind, and given the holder instead of a
            // position.
            binding.shareBtn.setOnClickListener(new ViewClickListener(ArticleAdapter.this, ViewHolder.this, 9));
        }
    }
}
