/*
 * Groups the views of one article card so the caller can fill them in. There is no inflate or bind
 * here, so whoever builds it must find each view and pass it in, and the constructor only copies
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_item_article1, one top article row. ArticleAdapter looks the views up; llMain is
 * not stored.
 */
public final class CategoryChangeDialogBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final CardView cvNewsTitle;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final AppCompatImageView ivNews;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDomainName;

    @NonNull
    public final AppCompatTextView tvNewsAlertTitle;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final View viewNewsColor;

    public CategoryChangeDialogBinding(@NonNull CardView root,
            @NonNull CardView cvNewsTitle,
            @NonNull ImageView favorite,
            @NonNull AppCompatImageView ivNews,
            @NonNull LinearLayoutCompat llMain,
            @NonNull ImageView shareBtn,
            @NonNull TextView tvCompanyName,
            @NonNull TextView tvDomainName,
            @NonNull AppCompatTextView tvNewsAlertTitle,
            @NonNull TextView tvNewsTime,
            @NonNull TextView tvNewsTitle,
            @NonNull View viewNewsColor) {
        this.root = root;
        this.cvNewsTitle = cvNewsTitle;
        this.favorite = favorite;
        this.ivNews = ivNews;
        this.shareBtn = shareBtn;
        this.tvCompanyName = tvCompanyName;
        this.tvDomainName = tvDomainName;
        this.tvNewsAlertTitle = tvNewsAlertTitle;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
        this.viewNewsColor = viewNewsColor;
    }

    /**
     * Returns the CardView passed as root, not cvNewsTitle, even though both are cards.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

