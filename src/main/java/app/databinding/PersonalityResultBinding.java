package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.CompanyGradientView2;
import com.elverel.app.util.PersonalityGradientView;

import kr.co.prnd.readmore.ReadMoreTextView;

/**
 * Holds direct references to the views of one inflated layout, so callers skip repeated lookups.
 * Every field is final and public, is set once in the constructor and is never reassigned.
 */
public final class PersonalityResultBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. getRoot returns this same instance typed as View, so code that
   * needs the LinearLayout type can read this field instead of casting.
   */
  public final LinearLayout rootView;

  public final MaterialButton button1;

  public final MaterialButton button2;

  public final CardView cardView1;

  public final CardView cardView2;

  public final CardView cardView3;

  public final CardView cardView4;

  public final CardView cardView5;

  public final CardView cardView6;

  public final CardView cardView7;

  public final CardView cardView8;

  public final CardView cardView9;

  public final CardView cardView10;

  public final TextView textView1;

  public final TextView textView2;

  public final CardView cardView11;

  public final CardView cardView12;

  public final LinearLayout linearLayout1;

  public final CardView cardView13;

  public final CardView cardView14;

  public final CardView cardView15;

  public final CardView cardView16;

  public final ConstraintLayout constraintLayout1;

  public final LinearLayout linearLayout2;

  /**
   * This is a CompanyGradientView2, not a PersonalityGradientView like gradientView1 to
   * gradientView10. Code written for those ten cannot take this field without a change of type.
   */
  public final CompanyGradientView2 contentGradient;

  public final TextView textView3;

  public final ShapeableImageView shapeableImage1;

  public final ShapeableImageView shapeableImage2;

  public final ShapeableImageView shapeableImage3;

  public final ShapeableImageView shapeableImage4;

  public final ShapeableImageView shapeableImage5;

  public final ShapeableImageView shapeableImage6;

  public final ShapeableImageView shapeableImage7;

  public final ShapeableImageView shapeableImage8;

  public final ShapeableImageView shapeableImage9;

  public final ShapeableImageView shapeableImage10;

  public final ShapeableImageView shapeableImage11;

  public final LinearLayoutCompat compatLayout1;

  public final LinearLayoutCompat compatLayout2;

  public final LineChart lineChart1;

  public final LineChart lineChart2;

  public final MaterialButton button3;

  /**
   * The linearLayout3 argument that comes between button3 and progressBar1 is not stored, so only
   * linearLayout1 and linearLayout2 exist as fields.
   */
  public final ProgressBar progressBar1;

  public final ProgressBar progressBar2;

  public final PersonalityGradientView gradientView1;

  public final PersonalityGradientView gradientView2;

  public final PersonalityGradientView gradientView3;

  public final PersonalityGradientView gradientView4;

  public final PersonalityGradientView gradientView5;

  public final PersonalityGradientView gradientView6;

  public final PersonalityGradientView gradientView7;

  public final PersonalityGradientView gradientView8;

  public final PersonalityGradientView gradientView9;

  public final PersonalityGradientView gradientView10;

  /**
   * The three arguments between gradientView10 and recyclerView1 are taken but not kept:
   * constraintLayout2, relativeLayout1 and relativeLayout2.
   */
  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final View plainView1;

  public final View plainView2;

  public final ImageView imageView;

  public final ReadMoreTextView descriptionText;

  public final MaterialButton button4;

  public final TextView textView4;

  public final MaterialButton button5;

  public final TextView textView5;

  public final TextView textView6;

  /**
   * There is no textView7 field because the constructor takes a textView7 argument and drops it.
   * The numbering therefore jumps from textView6 to textView8.
   */
  public final TextView textView8;

  public final MaterialButton button6;

  public final MaterialButton button7;

  public final TextView textView9;

  // Some views are passed in only as part of the layout and are not kept.
  public PersonalityResultBinding(LinearLayout rootView, MaterialButton button1,
      MaterialButton button2, CardView cardView1, CardView cardView2, CardView cardView3,
      CardView cardView4, CardView cardView5, CardView cardView6, CardView cardView7,
      CardView cardView8, CardView cardView9, CardView cardView10, TextView textView1,
      TextView textView2, CardView cardView11, CardView cardView12, LinearLayout linearLayout1,
      CardView cardView13, CardView cardView14, CardView cardView15, CardView cardView16,
      ConstraintLayout constraintLayout1, LinearLayout linearLayout2,
      CompanyGradientView2 contentGradient, TextView textView3,
      ShapeableImageView shapeableImage1, ShapeableImageView shapeableImage2,
      ShapeableImageView shapeableImage3, ShapeableImageView shapeableImage4,
      ShapeableImageView shapeableImage5, ShapeableImageView shapeableImage6,
      ShapeableImageView shapeableImage7, ShapeableImageView shapeableImage8,
      ShapeableImageView shapeableImage9, ShapeableImageView shapeableImage10,
      ShapeableImageView shapeableImage11, LinearLayoutCompat compatLayout1,
      LinearLayoutCompat compatLayout2, LineChart lineChart1, LineChart lineChart2,
      MaterialButton button3, LinearLayout linearLayout3, ProgressBar progressBar1,
      ProgressBar progressBar2, PersonalityGradientView gradientView1,
      PersonalityGradientView gradientView2, PersonalityGradientView gradientView3,
      PersonalityGradientView gradientView4, PersonalityGradientView gradientView5,
      PersonalityGradientView gradientView6, PersonalityGradientView gradientView7,
      PersonalityGradientView gradientView8, PersonalityGradientView gradientView9,
      PersonalityGradientView gradientView10, ConstraintLayout constraintLayout2,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      RecyclerView recyclerView1, RecyclerView recyclerView2, View plainView1, View plainView2,
      ImageView imageView, ReadMoreTextView descriptionText, MaterialButton button4,
      TextView textView4, MaterialButton button5, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, MaterialButton button6, MaterialButton button7,
      TextView textView9) {
    // The constructor checks nothing, so a null argument becomes a null field and only fails when
    // a caller touches it. Long runs of parameters share a type: ten CardViews, eleven
    // ShapeableImageViews and ten PersonalityGradientViews in a row. A call that swaps two of them
    // still compiles and binds the wrong view, so keep the arguments in the order of the parameter
    // list.
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.cardView9 = cardView9;
    this.cardView10 = cardView10;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.linearLayout1 = linearLayout1;
    this.cardView13 = cardView13;
    this.cardView14 = cardView14;
    this.cardView15 = cardView15;
    this.cardView16 = cardView16;
    this.constraintLayout1 = constraintLayout1;
    this.linearLayout2 = linearLayout2;
    this.contentGradient = contentGradient;
    this.textView3 = textView3;
    this.shapeableImage1 = shapeableImage1;
    this.shapeableImage2 = shapeableImage2;
    this.shapeableImage3 = shapeableImage3;
    this.shapeableImage4 = shapeableImage4;
    this.shapeableImage5 = shapeableImage5;
    this.shapeableImage6 = shapeableImage6;
    this.shapeableImage7 = shapeableImage7;
    this.shapeableImage8 = shapeableImage8;
    this.shapeableImage9 = shapeableImage9;
    this.shapeableImage10 = shapeableImage10;
    this.shapeableImage11 = shapeableImage11;
    this.compatLayout1 = compatLayout1;
    this.compatLayout2 = compatLayout2;
    this.lineChart1 = lineChart1;
    this.lineChart2 = lineChart2;
    this.button3 = button3;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.gradientView1 = gradientView1;
    this.gradientView2 = gradientView2;
    this.gradientView3 = gradientView3;
    this.gradientView4 = gradientView4;
    this.gradientView5 = gradientView5;
    this.gradientView6 = gradientView6;
    this.gradientView7 = gradientView7;
    this.gradientView8 = gradientView8;
    this.gradientView9 = gradientView9;
    this.gradientView10 = gradientView10;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.plainView1 = plainView1;
    this.plainView2 = plainView2;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.button4 = button4;
    this.textView4 = textView4;
    this.button5 = button5;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.button6 = button6;
    this.button7 = button7;
    this.textView9 = textView9;
  }

  @Override
  public View getRoot() {
    // Always the root passed to the constructor, and null only if null was passed in.
    return rootView;
  }
}
