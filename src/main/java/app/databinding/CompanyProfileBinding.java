/*
 * Holds typed references to the views of the company_profile layout. inflate builds the view tree
 * from R.layout.company_profile, adds it to a parent when asked, and hands the root to bind. bind
 * looks views up by id with ViewBindings.findChildViewById and passes them, strictly by position,
 * to the constructor, which copies the ones it keeps into public final fields. getRoot returns the
 * NestedScrollView that bind casts the root to. No lookup result is checked, so an id missing from
 * the inflated tree leaves its field null instead of failing at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elverel.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.PersonalityGradientView;

/**
 * Every field is public, final and assigned exactly once in the constructor, so a binding never
 * switches to another view after construction; a different tree needs a new binding.
 */
public final class CompanyProfileBinding implements ViewBinding {
  /**
   * Set in bind by casting the root to NestedScrollView, so a layout whose top element is any
   * other class makes bind throw ClassCastException before any child lookup runs.
   */
  public final NestedScrollView rootView;

  public final CardView cvHeader;

  public final TextView detailText3;

  public final ImageView closeIcon;

  public final TextView metaText1;

  public final TextView companyName;

  public final View separator;

  public final MaterialButton followButton;

  public final FrameLayout company;

  /**
   * Shares the id R.id.companyGradient with PersonalityResultBinding, where the view under that id
   * must be a CompanyGradientView2; each layout must hold the class its own binding casts to.
   */
  public final CompanyGradientView companyGradient;

  public final ShapeableImageView coverImage;

  public final TextView location;

  public final CardView detailCard;

  public final CardView interestCard;

  public final CardView affinityCard;

  public final CardView cvIndentify;

  /**
   * Declared after cvIndentify but taken by the constructor after the two Guideline arguments;
   * field order has no effect on binding, only the parameter order of the constructor and the
   * argument order in bind must agree.
   */
  public final FrameLayout twitter;

  public final FrameLayout linkedin;

  public final CardView cvSimilarPeople;

  public final CardView cvDealing;

  public final SpringDotsIndicator pageIndicator;

  public final TextView textViewArchetype;

  public final PersonalityGradientView personalityGradient1;

  public final PersonalityGradientView personalityGradient2;

  public final PersonalityGradientView personalityGradient3;

  public final CardView discCard;

  /**
   * bind passes null in this position, so after bind or either inflate this field is null even if
   * the layout holds such a view, and code must not dereference it there.
   */
  public final LinearLayout linearLayout1;

  public final ImageView logoImage;

  /**
   * Declared and passed before thumbnailImage; both are ShapeableImageView, so exchanging them in
   * bind or in the constructor compiles and swaps the images.
   */
  public final ShapeableImageView thumbnailImage2;

  public final ShapeableImageView thumbnailImage;

  public final ConstraintLayout layViewPager;

  /**
   * Only layApproach is stored. The compatLayout2 and compatLayout3 arguments are dropped.
   */
  public final LinearLayoutCompat layApproach;

  public final MaterialButton bookmarkButton;

  public final TextView textViewProgress;

  public final TextView titleText;

  public final TextView affinityType;

  public final View newNotesIndicator;

  public final MaterialButton infoButton;

  public final ProgressBar progressBar;

  public final ProgressBar unfollowProgress;

  public final TextView affinityText;

  public final ShapeableImageView bottomLayout;

  public final ProgressBar loadingBar1;

  /**
   * In the constructor, recyclerList1 is separated from recyclerList2 by compatLayout3 and
   * constraintLayout5, and the two nulls in bind between those lookups belong to those parameters,
   * so they must stay in that slot for the later RecyclerViews to line up.
   */
  public final RecyclerView recyclerList1;

  public final RecyclerView recyclerList2;

  public final RecyclerView recyclerList3;

  public final RecyclerView recyclerList4;

  public final RecyclerView recyclerList5;

  public final RecyclerView recyclerList6;

  public final RecyclerView recyclerList7;

  public final TextView pageCountText;

  /**
   * bind passes null for this parameter, so after bind or inflate this field is null.
   */
  public final View plainView3;

  public final ImageView ivImage;

  /**
   * metaText4 is declared and passed before metaText3, and these plus metaText6, textView14 and
   * metaText7 are consecutive TextView parameters, so position, not name, decides which view each
   * field receives.
   */
  public final TextView metaText4;

  public final TextView metaText3;

  public final TextView metaText6;

  /**
   * There is no textView14 field, so the numbering jumps from metaText6 to metaText7.
   */
  public final TextView metaText7;

  public final TextView peopleSeeAll;

  public final TextView emptyText;

  public final TextView tvTitleDealingInfo;

  public final TextView tvDealing;

  public final TextView detailText2;

  /**
   * bind passes null for this parameter, so after bind or inflate this field is null.
   */
  public final MaterialButton button4;

  /**
   * The last constructor parameter; pageIndicator is bound separately, and nothing in this class
   * links the indicator to this pager.
   */
  public final ViewPager viewPagerMain;

  // Some views are passed in only as part of the layout and are not kept.
  public CompanyProfileBinding(NestedScrollView rootView, CardView cvHeader,
      TextView detailText3, ImageView closeIcon, TextView metaText1, TextView companyName,
      View separator, MaterialButton followButton, FrameLayout company,
      CompanyGradientView companyGradient, ShapeableImageView coverImage,
      TextView location, CardView detailCard, CardView interestCard, CardView affinityCard,
      CardView cvIndentify, CardView cvSimilarPeople, MaterialCardView materialCard, CardView cvDealing,
      SpringDotsIndicator pageIndicator, ConstraintLayout constraintLayout1, TextView textViewArchetype,
      Guideline guideline1, Guideline guideline2, FrameLayout twitter,
      FrameLayout linkedin, FrameLayout frameLayout4, PersonalityGradientView personalityGradient1,
      PersonalityGradientView personalityGradient2, PersonalityGradientView personalityGradient3,
      CardView discCard, LinearLayout linearLayout1, ImageView logoImage,
      ShapeableImageView thumbnailImage2, ShapeableImageView thumbnailImage,
      ConstraintLayout layViewPager, LinearLayoutCompat layApproach,
      LinearLayoutCompat compatLayout2, FrameLayout frameLayout5, MaterialButton bookmarkButton,
      LinearLayout linearLayout2, TextView textViewProgress, TextView titleText, TextView affinityType,
      View newNotesIndicator, MaterialButton infoButton, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ProgressBar progressBar, ProgressBar unfollowProgress,
      TextView affinityText, ShapeableImageView bottomLayout, ProgressBar loadingBar1,
      RecyclerView recyclerList1, LinearLayoutCompat compatLayout3,
      ConstraintLayout constraintLayout5, RecyclerView recyclerList2,
      RecyclerView recyclerList3, RecyclerView recyclerList4, RecyclerView recyclerList5,
      RecyclerView recyclerList6, RecyclerView recyclerList7, TextView pageCountText,
      View plainView3, ImageView ivImage, TextView metaText4, TextView metaText3,
      TextView metaText6, TextView textView14, TextView metaText7, TextView peopleSeeAll,
      TextView emptyText, TextView tvTitleDealingInfo, TextView tvDealing, TextView detailText2,
      MaterialButton button4, ViewPager viewPagerMain) {
    // Thirteen arguments are taken only to match the layout and are dropped:
    // materialCard, constraintLayout1, both guidelines, frameLayout4, frameLayout5,
    // compatLayout2, compatLayout3, linearLayout2, constraintLayout3 to constraintLayout5 and
    // textView14. Nothing is null-checked. Seven RecyclerViews and a long run of TextViews sit
    // side by side, so a swapped argument compiles and binds the wrong view.
    this.rootView = rootView;
    // The assignments keep references to the very views passed in, so anything done through a
    // field acts on the live view inside the inflated tree.
    this.cvHeader = cvHeader;
    this.detailText3 = detailText3;
    this.closeIcon = closeIcon;
    this.metaText1 = metaText1;
    this.companyName = companyName;
    this.separator = separator;
    this.followButton = followButton;
    this.company = company;
    this.companyGradient = companyGradient;
    this.coverImage = coverImage;
    this.location = location;
    this.detailCard = detailCard;
    this.interestCard = interestCard;
    this.affinityCard = affinityCard;
    this.twitter = twitter;
    this.linkedin = linkedin;
    this.cvIndentify = cvIndentify;
    this.cvSimilarPeople = cvSimilarPeople;
    this.cvDealing = cvDealing;
    this.pageIndicator = pageIndicator;
    this.textViewArchetype = textViewArchetype;
    this.personalityGradient1 = personalityGradient1;
    this.personalityGradient2 = personalityGradient2;
    this.personalityGradient3 = personalityGradient3;
    this.discCard = discCard;
    this.linearLayout1 = linearLayout1;
    this.logoImage = logoImage;
    this.thumbnailImage2 = thumbnailImage2;
    this.thumbnailImage = thumbnailImage;
    this.layViewPager = layViewPager;
    this.layApproach = layApproach;
    this.bookmarkButton = bookmarkButton;
    this.textViewProgress = textViewProgress;
    this.titleText = titleText;
    this.affinityType = affinityType;
    this.newNotesIndicator = newNotesIndicator;
    this.infoButton = infoButton;
    this.progressBar = progressBar;
    this.unfollowProgress = unfollowProgress;
    this.affinityText = affinityText;
    this.bottomLayout = bottomLayout;
    this.loadingBar1 = loadingBar1;
    this.recyclerList1 = recyclerList1;
    this.recyclerList2 = recyclerList2;
    this.recyclerList3 = recyclerList3;
    this.recyclerList4 = recyclerList4;
    this.recyclerList5 = recyclerList5;
    this.recyclerList6 = recyclerList6;
    this.recyclerList7 = recyclerList7;
    this.pageCountText = pageCountText;
    this.plainView3 = plainView3;
    this.ivImage = ivImage;
    this.metaText4 = metaText4;
    this.metaText3 = metaText3;
    this.metaText6 = metaText6;
    this.metaText7 = metaText7;
    this.peopleSeeAll = peopleSeeAll;
    this.emptyText = emptyText;
    this.tvTitleDealingInfo = tvTitleDealingInfo;
    this.tvDealing = tvDealing;
    this.detailText2 = detailText2;
    this.button4 = button4;
    this.viewPagerMain = viewPagerMain;
  }

  /**
   * Satisfies ViewBinding by returning the same NestedScrollView instance that inflate may already
   * have added to the parent.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build LayoutParams against; the layout_width
   * and layout_height of the layout's root only take effect once a caller adds it to a container.
   */
  public static CompanyProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompanyProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can create LayoutParams from it; attachToRoot stays
    // false because with true inflate returns the parent instead of the new root, and bind needs
    // the root itself.
    View root = inflater.inflate(R.layout.company_profile, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView; the one-argument
    // overload never reaches this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView finds the same views as binding before it, since every lookup searches
    // only below root.
    return bind(root);
  }

  // The views the constructor drops, and those no caller reads, are passed as null.
  public static CompanyProfileBinding bind(View root) {
    // Arguments are evaluated left to right, so the root cast runs before any lookup. Each lookup
    // walks root's children in order and returns the first view with that id, or null if none has
    // it; bind(null) therefore gives a binding with every field null. The explicit type arguments
    // make the compiler cast each result, so a view of another class under an id throws
    // ClassCastException. The 77 arguments must follow the constructor's parameter order exactly,
    // and sixteen of them are null.
    return new CompanyProfileBinding(
        (NestedScrollView) root,
        ViewBindings.<CardView>findChildViewById(root, R.id.cvHeader),
        ViewBindings.<TextView>findChildViewById(root, R.id.detailText3),
        ViewBindings.<ImageView>findChildViewById(root, R.id.closeIcon),
        ViewBindings.<TextView>findChildViewById(root, R.id.metaText1),
        ViewBindings.<TextView>findChildViewById(root, R.id.companyName),
        ViewBindings.<View>findChildViewById(root, R.id.separator),
        ViewBindings.<MaterialButton>findChildViewById(root, R.id.followButton),
        ViewBindings.<FrameLayout>findChildViewById(root, R.id.company),
        ViewBindings.<CompanyGradientView>findChildViewById(root, R.id.companyGradient),
        ViewBindings.<ShapeableImageView>findChildViewById(root, R.id.coverImage),
        ViewBindings.<TextView>findChildViewById(root, R.id.location),
        ViewBindings.<CardView>findChildViewById(root, R.id.detailCard),
        ViewBindings.<CardView>findChildViewById(root, R.id.interestCard),
        ViewBindings.<CardView>findChildViewById(root, R.id.affinityCard),
        ViewBindings.<CardView>findChildViewById(root, R.id.cvIndentify),
        ViewBindings.<CardView>findChildViewById(root, R.id.cvSimilarPeople),
        null,
        ViewBindings.<CardView>findChildViewById(root, R.id.cvDealing),
        ViewBindings.<SpringDotsIndicator>findChildViewById(root, R.id.pageIndicator),
        null,
        ViewBindings.<TextView>findChildViewById(root, R.id.textViewArchetype),
        null,
        null,
        ViewBindings.<FrameLayout>findChildViewById(root, R.id.twitter),
        ViewBindings.<FrameLayout>findChildViewById(root, R.id.linkedin),
        null,
        ViewBindings.<PersonalityGradientView>findChildViewById(root, R.id.personalityGradient1),
        ViewBindings.<PersonalityGradientView>findChildViewById(root, R.id.personalityGradient2),
        ViewBindings.<PersonalityGradientView>findChildViewById(root, R.id.personalityGradient3),
        ViewBindings.<CardView>findChildViewById(root, R.id.discCard),
        null,
        ViewBindings.<ImageView>findChildViewById(root, R.id.logoImage),
        ViewBindings.<ShapeableImageView>findChildViewById(root, R.id.thumbnailImage2),
        ViewBindings.<ShapeableImageView>findChildViewById(root, R.id.thumbnailImage),
        ViewBindings.<ConstraintLayout>findChildViewById(root, R.id.layViewPager),
        ViewBindings.<LinearLayoutCompat>findChildViewById(root, R.id.layApproach),
        null,
        null,
        ViewBindings.<MaterialButton>findChildViewById(root, R.id.bookmarkButton),
        null,
        ViewBindings.<TextView>findChildViewById(root, R.id.textViewProgress),
        ViewBindings.<TextView>findChildViewById(root, R.id.titleText),
        ViewBindings.<TextView>findChildViewById(root, R.id.affinityType),
        ViewBindings.<View>findChildViewById(root, R.id.newNotesIndicator),
        ViewBindings.<MaterialButton>findChildViewById(root, R.id.infoButton),
        null,
        null,
        ViewBindings.<ProgressBar>findChildViewById(root, R.id.progressBar),
        ViewBindings.<ProgressBar>findChildViewById(root, R.id.unfollowProgress),
        ViewBindings.<TextView>findChildViewById(root, R.id.affinityText),
        ViewBindings.<ShapeableImageView>findChildViewById(root, R.id.bottomLayout),
        ViewBindings.<ProgressBar>findChildViewById(root, R.id.loadingBar1),
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList1),
        null,
        null,
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList2),
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList3),
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList4),
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList5),
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList6),
        ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerList7),
        ViewBindings.<TextView>findChildViewById(root, R.id.pageCountText),
        null,
        ViewBindings.<ImageView>findChildViewById(root, R.id.ivImage),
        ViewBindings.<TextView>findChildViewById(root, R.id.metaText4),
        ViewBindings.<TextView>findChildViewById(root, R.id.metaText3),
        ViewBindings.<TextView>findChildViewById(root, R.id.metaText6),
        null,
        ViewBindings.<TextView>findChildViewById(root, R.id.metaText7),
        ViewBindings.<TextView>findChildViewById(root, R.id.peopleSeeAll),
        ViewBindings.<TextView>findChildViewById(root, R.id.emptyText),
        ViewBindings.<TextView>findChildViewById(root, R.id.tvTitleDealingInfo),
        ViewBindings.<TextView>findChildViewById(root, R.id.tvDealing),
        ViewBindings.<TextView>findChildViewById(root, R.id.detailText2),
        null,
        ViewBindings.<ViewPager>findChildViewById(root, R.id.viewPagerMain));
  }
}
