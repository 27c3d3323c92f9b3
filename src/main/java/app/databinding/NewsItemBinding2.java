/*
 * Binds a news item card whose root is a CardView, holding its image and title cards, favorite,
 * share and play buttons, and the company, domain, alert, time and title texts. inflate builds the
 * tree, optionally adds it to the parent, then looks up fourteen children by id one by one, each a
 * required match. The first null ends the search and throws with that id's resource name; only
 * when all are found are they handed to the constructor along with the root cast to CardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elverel.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class NewsItemBinding2 implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvNewsTitle;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final AppCompatImageView ivNews;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView domainName;

  @NonNull
  public final AppCompatTextView newsAlertTitle;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  /**
   * Typed as plain View, so the layout may use any view class at this id without breaking the
   * binding.
   */
  @NonNull
  public final View newsColorView;

  @NonNull
  public final ImageView youtubePlayBtn;

  /**
   * Arguments follow the same order as the lookups in inflate. A new child therefore needs a
   * parameter here, a lookup there and a matching place in the final constructor call.
   */
  public NewsItemBinding2(@NonNull CardView root, @NonNull CardView cvImage,
      @NonNull CardView cvNewsTitle, @NonNull ImageView favorite,
      @NonNull AppCompatImageView ivNews, @NonNull ConstraintLayout llMain,
      @NonNull Guideline midGuideline,
      @NonNull ImageView shareBtn, @NonNull TextView companyName, @NonNull TextView domainName,
      @NonNull AppCompatTextView newsAlertTitle, @NonNull TextView newsTime,
      @NonNull TextView newsTitle, @NonNull View newsColorView,
      @NonNull ImageView youtubePlayBtn) {
    this.root = root;
    this.cvImage = cvImage;
    this.cvNewsTitle = cvNewsTitle;
    this.favorite = favorite;
    this.ivNews = ivNews;
    this.llMain = llMain;
    this.shareBtn = shareBtn;
    this.companyName = companyName;
    this.domainName = domainName;
    this.newsAlertTitle = newsAlertTitle;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.newsColorView = newsColorView;
    this.youtubePlayBtn = youtubePlayBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item view itself rather than the parent, while the
    // parent still shapes its layout params. Attaching comes after and needs a non-null parent
    // when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_new_news_2, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // On a missing view, id holds the one that was not found.
    int id;
    // Every break out of this labeled block skips the return and lands on the statements after it,
    // so those run only when a lookup failed.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvNewsTitle;
      CardView cvNewsTitle = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvNewsTitle == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.ivNews;
      AppCompatImageView ivNews = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Fields drop the tv prefix of their ids, so R.id.tvCompanyName fills companyName and
      // R.id.tvNewsTime fills newsTime; viewNewsColor likewise fills newsColorView.
      id = R.id.tvCompanyName;
      TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tvDomainName;
      TextView domainName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (domainName == null) {
        break missingId;
      }

      id = R.id.tvNewsAlertTitle;
      AppCompatTextView newsAlertTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView newsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.viewNewsColor;
      // No cast here, matching the plain View field, so this lookup can fail only by absence and
      // never by class.
      View newsColorView = ViewBindings.findChildViewById(rootView, id);
      if (newsColorView == null) {
        break missingId;
      }

      id = R.id.youtubePlayBtn;
      ImageView youtubePlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayBtn == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has succeeded, so a root that is not a
      // CardView throws ClassCastException rather than the missing-view error.
      return new NewsItemBinding2((CardView) rootView, cvImage, cvNewsTitle, favorite, ivNews,
          llMain, midGuideline, shareBtn, companyName, domainName, newsAlertTitle, newsTime,
          newsTitle, newsColorView, youtubePlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
