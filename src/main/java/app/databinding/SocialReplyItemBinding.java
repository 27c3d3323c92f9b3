/*
 * Binds a social post card with a reply or about section under a CardView root, holding pictures,
 * a post image, provider icons, a play button and paired name, company, designation, handle and
 * time texts. inflate builds the tree under the given parent, optionally attaches it, then looks
 * up twenty-five children by id in a fixed order. Any lookup that returns null ends the search and
 * throws with that id's resource name; only when all are found does it call the constructor with
 * them and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.elverel.app.R;

import androidx.viewbinding.ViewBindings;

public final class SocialReplyItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imageViewPic;

  @NonNull
  public final ImageView imageViewPicSecond;

  @NonNull
  public final ImageView imageViewPostImage;

  @NonNull
  public final ImageView ivProvider;

  /**
   * inflate fills this with the root view itself, so in a binding from inflate it and root are the
   * same object.
   */
  @NonNull
  public final CardView rootCardView;

  /**
   * Most text fields come in pairs, a plain one and one ending in About, each looked up under its
   * own id, for example tvTime and tvTimeAbout.
   */
  @NonNull
  public final TextView textViewAboutName;

  @NonNull
  public final TextView textViewAboutNameAbout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyAbout;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDesignationAbout;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvHandlerAbout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAbout;

  @NonNull
  public final TextView tvTweetAbout;

  @NonNull
  public final ImageView youtubePlayBtn;

  /**
   * Takes twenty-seven views: the root first, then the looked-up children in the order inflate
   * finds them, with rootCardView placed between llByMain and textViewAboutName. Adding a child
   * means a new parameter, a new lookup and a matching slot in the final call.
   */
  public SocialReplyItemBinding(@NonNull CardView root, @NonNull ConstraintLayout canHideCard,
      @NonNull CardView cardViewMain, @NonNull CardView imageView1, @NonNull CardView imageView2,
      @NonNull ImageView imageViewPic, @NonNull ImageView imageViewPicSecond,
      @NonNull ImageView imageViewPostImage, @NonNull ImageView ivProvider,
      @NonNull ImageView ivProviderAbout, @NonNull RelativeLayout llAbout,
      @NonNull LinearLayout llAboutHeader, @NonNull LinearLayout llBy,
      @NonNull RelativeLayout llByMain,
      @NonNull CardView rootCardView, @NonNull TextView textViewAboutName,
      @NonNull TextView textViewAboutNameAbout, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyAbout, @NonNull TextView tvDesignation,
      @NonNull TextView tvDesignationAbout, @NonNull TextView tvHandler,
      @NonNull TextView tvHandlerAbout, @NonNull TextView tvTime, @NonNull TextView tvTimeAbout,
      @NonNull TextView tvTweetAbout, @NonNull ImageView youtubePlayBtn) {
    this.root = root;
    this.cardViewMain = cardViewMain;
    this.imageViewPic = imageViewPic;
    this.imageViewPicSecond = imageViewPicSecond;
    this.imageViewPostImage = imageViewPostImage;
    this.ivProvider = ivProvider;
    this.rootCardView = rootCardView;
    this.textViewAboutName = textViewAboutName;
    this.textViewAboutNameAbout = textViewAboutNameAbout;
    this.tvCompany = tvCompany;
    this.tvCompanyAbout = tvCompanyAbout;
    this.tvDesignation = tvDesignation;
    this.tvDesignationAbout = tvDesignationAbout;
    this.tvHandler = tvHandler;
    this.tvHandlerAbout = tvHandlerAbout;
    this.tvTime = tvTime;
    this.tvTimeAbout = tvTimeAbout;
    this.tvTweetAbout = tvTweetAbout;
    this.youtubePlayBtn = youtubePlayBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SocialReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is required here, so the inflated root picks up that parent's layout params.
    // Attach false returns the card itself rather than the parent, and attaching by hand happens
    // only when asked.
    View rootView = inflater.inflate(R.layout.layout_item_social_with_reply, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // On a missing view, id holds the one that was not found.
    int id;
    // The successful path returns from inside this block, so the two statements after it run only
    // after a break.
    missingId: {
      id = R.id.canHideCard;
      ConstraintLayout canHideCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (canHideCard == null) {
        break missingId;
      }

      id = R.id.cardViewMain;
      CardView cardViewMain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      // The ids imageView1 and imageView2 are cast to CardView, not ImageView, so the layout must
      // use cards at those ids or the cast throws ClassCastException.
      id = R.id.imageView1;
      CardView imageView1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CardView imageView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView_pic;
      ImageView imageViewPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPic == null) {
        break missingId;
      }

      // Underscore ids in this sequence map to camel-case fields: imageView_pic2 fills
      // imageViewPicSecond and imageView_postImage fills imageViewPostImage.
      id = R.id.imageView_pic2;
      ImageView imageViewPicSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPicSecond == null) {
        break missingId;
      }

      id = R.id.imageView_postImage;
      ImageView imageViewPostImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPostImage == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.ivProviderAbout;
      ImageView ivProviderAbout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProviderAbout == null) {
        break missingId;
      }

      id = R.id.llAbout;
      RelativeLayout llAbout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAboutHeader;
      LinearLayout llAboutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAboutHeader == null) {
        break missingId;
      }

      id = R.id.llBy;
      LinearLayout llBy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBy == null) {
        break missingId;
      }

      id = R.id.llByMain;
      RelativeLayout llByMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llByMain == null) {
        break missingId;
      }

      // This is not a lookup. The root is cast to CardView here, before the remaining text views
      // are searched, so a root of another class throws ClassCastException without reaching them.
      CardView rootCardView = (CardView) rootView;

      id = R.id.textView_aboutName;
      TextView textViewAboutName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutName == null) {
        break missingId;
      }

      // The ids textView_aboutName and textView_aboutName_About are distinct, so both must exist
      // in the layout even though they share a prefix.
      id = R.id.textView_aboutName_About;
      TextView textViewAboutNameAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutNameAbout == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyAbout;
      TextView tvCompanyAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAbout == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvDesignationAbout;
      TextView tvDesignationAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesignationAbout == null) {
        break missingId;
      }

      id = R.id.tvHandler;
      TextView tvHandler = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tvHandlerAbout;
      TextView tvHandlerAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerAbout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeAbout;
      TextView tvTimeAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAbout == null) {
        break missingId;
      }

      id = R.id.tvTweetAbout;
      TextView tvTweetAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTweetAbout == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, every local is non-null and the constructor call
      // below can proceed.
      id = R.id.youtubePlayBtn;
      ImageView youtubePlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayBtn == null) {
        break missingId;
      }

      return new SocialReplyItemBinding((CardView) rootView, canHideCard, cardViewMain, imageView1,
          imageView2, imageViewPic, imageViewPicSecond, imageViewPostImage, ivProvider,
          ivProviderAbout, llAbout, llAboutHeader, llBy, llByMain, rootCardView, textViewAboutName,
          textViewAboutNameAbout, tvCompany, tvCompanyAbout, tvDesignation, tvDesignationAbout,
          tvHandler, tvHandlerAbout, tvTime, tvTimeAbout, tvTweetAbout, youtubePlayBtn);
    }
    // getResourceName turns the numeric id into a readable resource name, so the message names the
    // view, for example one ending in tvTimeAbout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
