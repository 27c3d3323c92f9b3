package app.databinding;

import android.view.View;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.PersonalityGradientView;

/**
 * Holds direct references to the views of one inflated layout whose root is a NestedScrollView.
 * Fields are final and are set only in the constructor.
 */
public final class CompanyProfileBinding implements ViewBinding {
  /**
   * A NestedScrollView takes a single direct child, so the scrolling container returned by getRoot
   * wraps the rest of the layout.
   */
  public final NestedScrollView rootView;

  public final CardView cardView1;

  public final TextView textView1;

  public final ImageView imageView1;

  public final TextView textView2;

  public final TextView textView3;

  public final View plainView1;

  public final MaterialButton button1;

  public final FrameLayout frameLayout1;

  public final CompanyGradientView companyGradient;

  public final ShapeableImageView shapeableImage1;

  public final TextView textView4;

  public final CardView cardView2;

  /**
   * cardView4 follows cardView2 because the cardView3 argument is taken by the constructor but not
   * stored.
   */
  public final CardView cardView4;

  public final CardView cardView5;

  public final CardView cardView6;

  public final CardView cardView7;

  public final SpringDotsIndicator pageIndicator;

  public final TextView textView5;

  public final PersonalityGradientView gradientView1;

  public final PersonalityGradientView gradientView2;

  public final PersonalityGradientView gradientView3;

  public final CardView cardView8;

  public final LinearLayout linearLayout1;

  public final ImageView imageView2;

  public final ShapeableImageView shapeableImage2;

  public final ShapeableImageView shapeableImage3;

  /**
   * This is the only ConstraintLayout kept. The constraintLayout1, constraintLayout3,
   * constraintLayout4 and constraintLayout5 arguments are all dropped.
   */
  public final ConstraintLayout constraintLayout2;

  /**
   * Only compatLayout1 is stored. The compatLayout2 and compatLayout3 arguments are dropped.
   */
  public final LinearLayoutCompat compatLayout1;

  public final MaterialButton button2;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final View plainView2;

  public final MaterialButton button3;

  public final ProgressBar progressBar1;

  public final ProgressBar progressBar2;

  public final TextView textView9;

  public final ShapeableImageView shapeableImage4;

  public final ProgressBar progressBar3;

  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final RecyclerView recyclerView4;

  public final RecyclerView recyclerView5;

  public final RecyclerView recyclerView6;

  public final RecyclerView recyclerView7;

  public final TextView textView10;

  public final View plainView3;

  public final ImageView imageView3;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  /**
   * There is no textView14 field, so the numbering jumps from textView13 to textView15.
   */
  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final MaterialButton button4;

  public final ViewPager pager;

  // Some views are passed in only as part of the layout and are not kept.
  public CompanyProfileBinding(NestedScrollView rootView, CardView cardView1,
      TextView textView1, ImageView imageView1, TextView textView2, TextView textView3,
      View plainView1, MaterialButton button1, FrameLayout frameLayout1,
      CompanyGradientView companyGradient, ShapeableImageView shapeableImage1,
      TextView textView4, CardView cardView2, CardView cardView3, CardView cardView4,
      CardView cardView5, CardView cardView6, MaterialCardView materialCard, CardView cardView7,
      SpringDotsIndicator pageIndicator, ConstraintLayout constraintLayout1, TextView textView5,
      Guideline guideline1, Guideline guideline2, FrameLayout frameLayout2,
      FrameLayout frameLayout3, FrameLayout frameLayout4, PersonalityGradientView gradientView1,
      PersonalityGradientView gradientView2, PersonalityGradientView gradientView3,
      CardView cardView8, LinearLayout linearLayout1, ImageView imageView2,
      ShapeableImageView shapeableImage2, ShapeableImageView shapeableImage3,
      ConstraintLayout constraintLayout2, LinearLayoutCompat compatLayout1,
      LinearLayoutCompat compatLayout2, FrameLayout frameLayout5, MaterialButton button2,
      LinearLayout linearLayout2, TextView textView6, TextView textView7, TextView textView8,
      View plainView2, MaterialButton button3, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ProgressBar progressBar1, ProgressBar progressBar2,
      TextView textView9, ShapeableImageView shapeableImage4, ProgressBar progressBar3,
      RecyclerView recyclerView1, LinearLayoutCompat compatLayout3,
      ConstraintLayout constraintLayout5, RecyclerView recyclerView2,
      RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5,
      RecyclerView recyclerView6, RecyclerView recyclerView7, TextView textView10,
      View plainView3, ImageView imageView3, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView15, TextView textView16,
      TextView textView17, TextView textView18, TextView textView19, TextView textView20,
      MaterialButton button4, ViewPager pager) {
    // Sixteen arguments are taken only to match the layout and are dropped: cardView3,
    // materialCard, constraintLayout1, both guidelines, frameLayout2 to frameLayout5,
    // compatLayout2, compatLayout3, linearLayout2, constraintLayout3 to constraintLayout5 and
    // textView14. Nothing is null-checked. Seven RecyclerViews and a long run of TextViews sit
    // side by side, so a swapped argument compiles and binds the wrong view.
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.plainView1 = plainView1;
    this.button1 = button1;
    this.frameLayout1 = frameLayout1;
    this.companyGradient = companyGradient;
    this.shapeableImage1 = shapeableImage1;
    this.textView4 = textView4;
    this.cardView2 = cardView2;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.pageIndicator = pageIndicator;
    this.textView5 = textView5;
    this.gradientView1 = gradientView1;
    this.gradientView2 = gradientView2;
    this.gradientView3 = gradientView3;
    this.cardView8 = cardView8;
    this.linearLayout1 = linearLayout1;
    this.imageView2 = imageView2;
    this.shapeableImage2 = shapeableImage2;
    this.shapeableImage3 = shapeableImage3;
    this.constraintLayout2 = constraintLayout2;
    this.compatLayout1 = compatLayout1;
    this.button2 = button2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.plainView2 = plainView2;
    this.button3 = button3;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.textView9 = textView9;
    this.shapeableImage4 = shapeableImage4;
    this.progressBar3 = progressBar3;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    this.recyclerView7 = recyclerView7;
    this.textView10 = textView10;
    this.plainView3 = plainView3;
    this.imageView3 = imageView3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.button4 = button4;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    // Always the NestedScrollView passed to the constructor, typed as View.
    return rootView;
  }
}
