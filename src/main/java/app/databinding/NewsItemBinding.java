/*
 * Binds the views of a news item row from either of two view hierarchies: one constructor takes a
 * LinearLayout-rooted form and the other a CardView-rooted form, and viewType records which one
 * was used. Fields whose view class differs between the forms are typed Object, so readers cast
 * them according to viewType. inflate creates layout_news_item and finds thirteen child views by
 * id in a fixed order. It returns the CardView form (viewType 1), or throws a NullPointerException
 * naming the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.util.PersonalityGradientView;

public final class NewsItemBinding implements ViewBinding {
    /**
     * Either a LinearLayout (viewType 0) or a CardView (viewType 1); getRoot performs the matching
     * cast.
     */
    public final Object root;

    public final TextView domainName;

    /**
     * A PersonalityGradientView for viewType 0 and an AppCompatTextView for viewType 1; casting
     * without checking viewType can throw ClassCastException.
     */
    public final Object alertTitle;

    /**
     * A LinearLayout for viewType 0; for viewType 1 it is the cvNewsTitle CardView found inside
     * root, not root itself.
     */
    public final Object newsCard;

    /**
     * A RelativeLayout in viewType 0 and an ImageView in viewType 1.
     */
    public final Object youtubeButton;

    public final TextView companyName;

    public final TextView newsDetail;

    /**
     * A MaterialButton for viewType 0 and an AppCompatImageView for viewType 1.
     */
    public final Object newsImage;

    public final TextView newsTime;

    /**
     * A MaterialButton for viewType 0 and an ImageView for viewType 1.
     */
    public final Object favoriteIcon;

    public final TextView newsTitle;

    /**
     * A FrameLayout for viewType 0 and an ImageView for viewType 1.
     */
    public final Object shareButton;

    /**
     * A ShapeableImageView for viewType 0 and a plain View for viewType 1.
     */
    public final Object newsColorView;

    // Tells which constructor filled the fields: 0 for the LinearLayout root, 1 for the CardView root.
    public final int viewType;

    /**
     * Builds the viewType 0 form. Arguments are positional and several share the TextView type, so
     * swapping two TextView arguments still compiles and binds the wrong text.
     */
    public NewsItemBinding(LinearLayout root, TextView companyName, MaterialButton favoriteIcon,
                           MaterialButton newsImage, CheckBox checkBox, TextView domainName,
                           FrameLayout shareButton, PersonalityGradientView alertTitle,
                           ShapeableImageView newsColorView, LinearLayout newsCard,
                           RelativeLayout youtubeButton, TextView newsDetail, TextView newsTime,
                           TextView newsTitle) {
        this.viewType = 0;
        this.root = root;
        this.companyName = companyName;
        this.favoriteIcon = favoriteIcon;
        this.newsImage = newsImage;
        this.domainName = domainName;
        this.shareButton = shareButton;
        this.alertTitle = alertTitle;
        this.newsColorView = newsColorView;
        this.newsCard = newsCard;
        this.youtubeButton = youtubeButton;
        this.newsDetail = newsDetail;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
    }

    @Override
    public View getRoot() {
        // viewType is final and set only by the two constructors, each pairing it with the
        // matching root class, so this cast holds for any instance they build.
        switch (this.viewType) {
            case 0 -> {
                return (LinearLayout) this.root;
            }
            default -> {
                return (CardView) this.root;
            }
        }
    }

    /**
     * Builds the viewType 1 form that inflate uses; its argument order follows the order of the
     * lookups in inflate.
     */
    public NewsItemBinding(CardView root, CardView newsCard, ImageView favoriteIcon,
                           AppCompatImageView newsImage, LinearLayoutCompat llMain,
                           ImageView shareButton, TextView companyName, TextView domainName,
                           AppCompatTextView alertTitle, TextView newsDetail, TextView newsTime,
                           TextView newsTitle, View newsColorView, ImageView youtubeButton) {
        this.viewType = 1;
        this.root = root;
        this.newsCard = newsCard;
        this.favoriteIcon = favoriteIcon;
        this.newsImage = newsImage;
        this.shareButton = shareButton;
        this.companyName = companyName;
        this.domainName = domainName;
        this.alertTitle = alertTitle;
        this.newsDetail = newsDetail;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
        this.newsColorView = newsColorView;
        this.youtubeButton = youtubeButton;
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, so it gets parent layout params
        // and inflate returns the row rather than parent. Passing attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.layout_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id is set before every lookup, so when a view is missing it still holds that view's id.
        // For example, if tvNewsTime is absent, tvNewsDetail has already been found, id is
        // tvNewsTime, and the remaining lookups are skipped.
        int id = R.id.cvNewsTitle;
        // A view found with the wrong class fails these casts with ClassCastException rather than
        // the missing-view message.
        CardView cvNewsTitle = (CardView) ViewBindings.findChildViewById(root, R.id.cvNewsTitle);
        if (cvNewsTitle != null) {
            id = R.id.favorite;
            ImageView favorite = (ImageView) ViewBindings.findChildViewById(root, R.id.favorite);
            if (favorite != null) {
                id = R.id.ivNews;
                AppCompatImageView ivNews = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivNews);
                if (ivNews != null) {
                    id = R.id.llMain;
                    LinearLayoutCompat llMain = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.llMain);
                    if (llMain != null) {
                        id = R.id.shareBtn;
                        ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.shareBtn);
                        if (shareBtn != null) {
                            id = R.id.tvCompanyName;
                            TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(root, R.id.tvCompanyName);
                            if (tvCompanyName != null) {
                                id = R.id.tvDomainName;
                                TextView tvDomainName = (TextView) ViewBindings.findChildViewById(root, R.id.tvDomainName);
                                if (tvDomainName != null) {
                                    id = R.id.tvNewsAlertTitle;
                                    AppCompatTextView tvNewsAlertTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvNewsAlertTitle);
                                    if (tvNewsAlertTitle != null) {
                                        id = R.id.tvNewsDetail;
                                        TextView tvNewsDetail = (TextView) ViewBindings.findChildViewById(root, R.id.tvNewsDetail);
                                        if (tvNewsDetail != null) {
                                            id = R.id.tvNewsTime;
                                            TextView tvNewsTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvNewsTime);
                                            if (tvNewsTime != null) {
                                                id = R.id.tvNewsTitle;
                                                TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvNewsTitle);
                                                if (tvNewsTitle != null) {
                                                    id = R.id.viewNewsColor;
                                                    View viewNewsColor = ViewBindings.findChildViewById(root, R.id.viewNewsColor);
                                                    if (viewNewsColor != null) {
                                                        id = R.id.youtubePlayBtn;
                                                        ImageView youtubePlayBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.youtubePlayBtn);
                                                        if (youtubePlayBtn != null) {
                                                            // Root must be a CardView for this cast, and that is
                                                            // checked only after all thirteen child views are
                                                            // found.
                                                            return new NewsItemBinding((CardView) root, cvNewsTitle, favorite, ivNews, llMain, shareBtn, tvCompanyName, tvDomainName,
                                                                    tvNewsAlertTitle, tvNewsDetail, tvNewsTime, tvNewsTitle, viewNewsColor,
                                                                    youtubePlayBtn);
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
            }
        }
        // getResourceName gives the package:type/entry form of the first missing id, so the
        // exception message identifies the view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
