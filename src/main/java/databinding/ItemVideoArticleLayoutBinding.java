package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding for item_video_article_layout (VideoArticleAdapter finds the views and builds it). */
public final class ItemVideoArticleLayoutBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final LinearLayoutCompat llMain;
    @NonNull public final TextView tvDomainName;
    @NonNull public final TextView tvNewsTime;
    @NonNull public final TextView tvNewsTitle;
    @NonNull public final ImageView videoThumbnail;

    public ItemVideoArticleLayoutBinding(CardView rootView, LinearLayoutCompat llMain, TextView tvDomainName, TextView tvNewsTime,
            TextView tvNewsTitle, ImageView videoThumbnail) {
        this.rootView = rootView;
        this.llMain = llMain;
        this.tvDomainName = tvDomainName;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
        this.videoThumbnail = videoThumbnail;
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }
}
