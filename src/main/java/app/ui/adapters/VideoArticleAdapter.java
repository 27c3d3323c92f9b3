/*
 * Shows a list of articles as RecyclerView rows, each with a title, a shortened domain, a time
 * stamp and a thumbnail. The adapter starts with an empty public articles list that callers fill,
 * and getItemCount reads its size directly. onCreateViewHolder inflates the row layout and checks
 * each required child view before wrapping them in a binding. onBindViewHolder then fills that
 * binding from the article at the row's position and hides fields whose values are missing. Each
 * holder gets one click listener when it is created, built from the adapter and the holder.
 */
package app.ui.adapters;

import app.db.migration.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import databinding.ItemVideoArticleLayoutBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;


import java.util.ArrayList;
import java.util.Objects;

public final class VideoArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static boolean isClicked;
    public ArrayList<Article> articles;
    public final Function3<Integer, String, String, Unit> onItemClick;

    public final class VideoArticleViewHolder extends RecyclerView.ViewHolder {
        public ItemVideoArticleLayoutBinding binding;

        public VideoArticleViewHolder(ItemVideoArticleLayoutBinding itemView) {
            super(itemView.rootView);
            this.binding = itemView;
            // The listener is set once per holder here rather than at bind time, so a recycled
            // holder keeps a single listener however often it is rebound.
            this.itemView.setOnClickListener(new ClickDispatcher(VideoArticleAdapter.this, this, 0));
        }
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = this.articles.get(position);
        Article article = (Article) obj;
        ItemVideoArticleLayoutBinding itemViewBinding = ((VideoArticleViewHolder) holder).binding;
        itemViewBinding.tvNewsTitle.setText(article.getTitle());
        // This plain value is replaced further down when the domain is non-empty, and the view is
        // hidden when it is empty.
        itemViewBinding.tvDomainName.setText(article.getDomain());
        // A null becomes an empty string, so a missing or empty value hides the view below.
        // The same holds for the domain on the next line.
        String publishedAt = Objects.toString(article.getDateTimeStamp(), "");
        String domainName = Objects.toString(article.getDomain(), "");
        TextView tvDomainName = itemViewBinding.tvDomainName;
        TextView tvNewsTime = itemViewBinding.tvNewsTime;
        boolean isEmpty = domainName.length() == 0;
        ImageView videoThumbnail;
        if (isEmpty) {
            AppUtils.hide(tvDomainName);
        } else {
            AppUtils.show2(tvDomainName);
            // Domains longer than nine characters are cut to their first eight plus an ellipsis,
            // so "abcdefghijk" (11 chars) becomes "abcdefgh... ". A nine-character domain is shown
            // whole with a trailing space.
            if (domainName.length() > 9) {
                StringBuilder stringBuilder2 = new StringBuilder();
                String substring = domainName.substring(0, 8);
                tvDomainName.setText(stringBuilder2.append(substring).append("... ").toString());
            } else {
                tvDomainName.setText(domainName + ' ');
            }
        }
        // For a time stamp of "2h" the label reads "| 2h ".
        String string = "| " + publishedAt + " ";
        if (publishedAt.length() == 0) {
            AppUtils.hide(tvNewsTime);
        } else {
            AppUtils.show2(tvNewsTime);
            tvNewsTime.setText(string);
        }
        String str = article.getImage();
        // With a null or empty image URL the thumbnail is cleared so it does not keep what it last showed.
        if (str != null && str.length() != 0) {
            videoThumbnail = itemViewBinding.videoThumbnail;
            AppUtils.loadImage(videoThumbnail, str);
        } else {
            itemViewBinding.videoThumbnail.setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, and the
        // parent is passed only for layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_article_layout, parent, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already names
        // that view and the exception below reports the first missing child.
        int missingId = R.id.llMain;
        LinearLayoutCompat llMain = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llMain);
        if (llMain != null) {
            missingId = R.id.tvDomainName;
            TextView tvDomainName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDomainName);
            if (tvDomainName != null) {
                missingId = R.id.tvNewsTime;
                TextView tvNewsTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewsTime);
                if (tvNewsTime != null) {
                    missingId = R.id.tvNewsTitle;
                    TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewsTitle);
                    if (tvNewsTitle != null) {
                        missingId = R.id.videoThumbnail;
                        ImageView videoThumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.videoThumbnail);
                        if (videoThumbnail != null) {
                            // The inflated root is cast to CardView, so the layout's root element
                            // must be a CardView or this throws ClassCastException.
                            return new VideoArticleViewHolder(new ItemVideoArticleLayoutBinding((CardView) view, llMain, tvDomainName, tvNewsTime, tvNewsTitle, videoThumbnail));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public VideoArticleAdapter(Context context, Function3<? super Integer, ? super String, ? super String, Unit> triFunction) {
        // The parameter accepts callbacks declared over supertypes such as Object, and the cast
        // narrows the type so the field can be called with Integer and String arguments.
        this.onItemClick = (Function3<Integer, String, String, Unit>) triFunction;
        this.articles = new ArrayList();
    }
}
