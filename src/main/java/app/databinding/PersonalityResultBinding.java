/*
 * Holds typed references to the views of the personality_result layout. inflate builds the tree
 * from R.layout.personality_result, optionally adds it to a parent and passes the root to bind.
 * bind looks up all 73 child ids into local variables, then casts the root to LinearLayout and
 * passes everything positionally to the constructor, which keeps 69 of its 74 arguments as public
 * final fields. getRoot returns that LinearLayout. Lookups are unchecked, so an id absent from the
 * tree leaves its field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.CompanyGradientView2;
import com.elverel.app.util.PersonalityGradientView;

import kr.co.prnd.readmore.ReadMoreTextView;

/**
 * Fields are assigned once and never reassigned, so each binding stays tied to the one tree it was
 * built from.
 */
public final class PersonalityResultBinding implements ViewBinding {
  /**
   * The only field bind does not find by id: it is the view bind was given, typed as LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * primaryButton and secondaryButton are adjacent MaterialButton parameters, so exchanging them
   * in the constructor call compiles.
   */
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * First of ten CardView parameters in a row, summaryCard through valuesCard; a swap among them
   * in bind compiles and binds the wrong card.
   */
  public final CardView summaryCard;

  public final CardView strengthsCard;

  public final CardView weaknessesCard;

  public final CardView careerCard;

  public final CardView compatibilityCard;

  public final CardView growthCard;

  public final CardView teamCard;

  public final CardView relationshipCard;

  public final CardView habitCard;

  public final CardView valuesCard;

  /**
   * captionText and labelText are adjacent TextView parameters; only their position in the
   * constructor call ties each one to its id.
   */
  public final TextView captionText;

  public final TextView labelText;

  public final CardView matchCard;

  public final CardView tipCard;

  public final LinearLayout contentLayout;

  public final CardView noteCard;

  public final CardView footerCard;

  public final CardView bodyCard;

  public final CardView headerCard;

  public final ConstraintLayout contentConstraint;

  public final LinearLayout footerLayout;

  /**
   * This is a CompanyGradientView2, not a PersonalityGradientView like personalityGradient1 to
   * personalityGradient10. Code written for those ten cannot take this field without a change of type.
   */
  public final CompanyGradientView2 companyGradient;

  public final TextView valueText;

  /**
   * First of eleven consecutive ShapeableImageView parameters; position in the constructor call,
   * not the number in the name, decides which image lands in which field.
   */
  public final ShapeableImageView avatarImage1;

  public final ShapeableImageView avatarImage2;

  public final ShapeableImageView avatarImage3;

  public final ShapeableImageView avatarImage4;

  public final ShapeableImageView avatarImage5;

  public final ShapeableImageView avatarImage6;

  public final ShapeableImageView avatarImage7;

  public final ShapeableImageView avatarImage8;

  public final ShapeableImageView avatarImage9;

  public final ShapeableImageView avatarImage10;

  public final ShapeableImageView avatarImage11;

  /**
   * traitsLayout is passed before tagsLayout, while tagsList is passed before traitsList; each
   * pair shares a type, so copying one order onto the other compiles and crosses them.
   */
  public final LinearLayoutCompat traitsLayout;

  public final LinearLayoutCompat tagsLayout;

  /**
   * trendChart and compareChart are both LineChart and adjacent, so the compiler cannot catch them
   * being exchanged.
   */
  public final LineChart trendChart;

  public final LineChart compareChart;

  public final MaterialButton shareButton;

  /**
   * The linearLayout3 argument that comes between shareButton and progressBar is not stored, so only
   * contentLayout and footerLayout exist as fields.
   */
  public final ProgressBar progressBar;

  /**
   * scoreProgress directly follows progressBar; both are ProgressBar, so an exchange between them
   * compiles.
   */
  public final ProgressBar scoreProgress;

  /**
   * Ten PersonalityGradientView parameters follow one another; the ids of the first three are also
   * looked up by CompanyProfileBinding, each within its own layout.
   */
  public final PersonalityGradientView personalityGradient1;

  public final PersonalityGradientView personalityGradient2;

  public final PersonalityGradientView personalityGradient3;

  public final PersonalityGradientView personalityGradient4;

  public final PersonalityGradientView personalityGradient5;

  public final PersonalityGradientView personalityGradient6;

  public final PersonalityGradientView personalityGradient7;

  public final PersonalityGradientView personalityGradient8;

  public final PersonalityGradientView personalityGradient9;

  public final PersonalityGradientView personalityGradient10;

  /**
   * The three arguments between personalityGradient10 and tagsList are taken but not kept:
   * constraintLayout2, relativeLayout1 and relativeLayout2.
   */
  public final RecyclerView tagsList;

  public final RecyclerView traitsList;

  /**
   * Typed as plain View, so any view class under R.id.dividerTop passes the cast in bind.
   */
  public final View dividerTop;

  public final View dividerBottom;

  public final ImageView iconImage;

  /**
   * Declared as ReadMoreTextView, so bind throws ClassCastException if R.id.descriptionText names
   * a plain TextView in the layout.
   */
  public final ReadMoreTextView descriptionText;

  public final MaterialButton saveButton;

  public final TextView hintText;

  public final MaterialButton cancelButton;

  /**
   * nameText, subtitleText, the dropped textView7 and titleText are four TextView parameters in a
   * row; the dropped one still occupies a position that bind must fill.
   */
  public final TextView nameText;

  public final TextView subtitleText;

  /**
   * There is no textView7 field because the constructor takes a textView7 argument and drops it.
   * The numbering therefore jumps from subtitleText to titleText.
   */
  public final TextView titleText;

  /**
   * actionButton and retryButton are adjacent MaterialButton parameters, and saveButton and
   * cancelButton differ in position only by hintText between them.
   */
  public final MaterialButton actionButton;

  public final MaterialButton retryButton;

  public final TextView footerText;

  // Some views are passed in only as part of the layout and are not kept.
  public PersonalityResultBinding(LinearLayout rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, CardView summaryCard, CardView strengthsCard, CardView weaknessesCard,
      CardView careerCard, CardView compatibilityCard, CardView growthCard, CardView teamCard,
      CardView relationshipCard, CardView habitCard, CardView valuesCard, TextView captionText,
      TextView labelText, CardView matchCard, CardView tipCard, LinearLayout contentLayout,
      CardView noteCard, CardView footerCard, CardView bodyCard, CardView headerCard,
      ConstraintLayout contentConstraint, LinearLayout footerLayout,
      CompanyGradientView2 companyGradient, TextView valueText,
      ShapeableImageView avatarImage1, ShapeableImageView avatarImage2,
      ShapeableImageView avatarImage3, ShapeableImageView avatarImage4,
      ShapeableImageView avatarImage5, ShapeableImageView avatarImage6,
      ShapeableImageView avatarImage7, ShapeableImageView avatarImage8,
      ShapeableImageView avatarImage9, ShapeableImageView avatarImage10,
      ShapeableImageView avatarImage11, LinearLayoutCompat traitsLayout,
      LinearLayoutCompat tagsLayout, LineChart trendChart, LineChart compareChart,
      MaterialButton shareButton, LinearLayout linearLayout3, ProgressBar progressBar,
      ProgressBar scoreProgress, PersonalityGradientView personalityGradient1,
      PersonalityGradientView personalityGradient2, PersonalityGradientView personalityGradient3,
      PersonalityGradientView personalityGradient4, PersonalityGradientView personalityGradient5,
      PersonalityGradientView personalityGradient6, PersonalityGradientView personalityGradient7,
      PersonalityGradientView personalityGradient8, PersonalityGradientView personalityGradient9,
      PersonalityGradientView personalityGradient10, ConstraintLayout constraintLayout2,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      RecyclerView tagsList, RecyclerView traitsList, View dividerTop, View dividerBottom,
      ImageView iconImage, ReadMoreTextView descriptionText, MaterialButton saveButton,
      TextView hintText, MaterialButton cancelButton, TextView nameText, TextView subtitleText,
      TextView textView7, TextView titleText, MaterialButton actionButton, MaterialButton retryButton,
      TextView footerText) {
    // 69 of the 74 parameters are assigned here, with no lookup, listener or check; the five
    // without an assignment still have to be supplied in their positions by every caller.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.summaryCard = summaryCard;
    this.strengthsCard = strengthsCard;
    this.weaknessesCard = weaknessesCard;
    this.careerCard = careerCard;
    this.compatibilityCard = compatibilityCard;
    this.growthCard = growthCard;
    this.teamCard = teamCard;
    this.relationshipCard = relationshipCard;
    this.habitCard = habitCard;
    this.valuesCard = valuesCard;
    this.captionText = captionText;
    this.labelText = labelText;
    this.matchCard = matchCard;
    this.tipCard = tipCard;
    this.contentLayout = contentLayout;
    this.noteCard = noteCard;
    this.footerCard = footerCard;
    this.bodyCard = bodyCard;
    this.headerCard = headerCard;
    this.contentConstraint = contentConstraint;
    this.footerLayout = footerLayout;
    this.companyGradient = companyGradient;
    this.valueText = valueText;
    this.avatarImage1 = avatarImage1;
    this.avatarImage2 = avatarImage2;
    this.avatarImage3 = avatarImage3;
    this.avatarImage4 = avatarImage4;
    this.avatarImage5 = avatarImage5;
    this.avatarImage6 = avatarImage6;
    this.avatarImage7 = avatarImage7;
    this.avatarImage8 = avatarImage8;
    this.avatarImage9 = avatarImage9;
    this.avatarImage10 = avatarImage10;
    this.avatarImage11 = avatarImage11;
    this.traitsLayout = traitsLayout;
    this.tagsLayout = tagsLayout;
    this.trendChart = trendChart;
    this.compareChart = compareChart;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.scoreProgress = scoreProgress;
    this.personalityGradient1 = personalityGradient1;
    this.personalityGradient2 = personalityGradient2;
    this.personalityGradient3 = personalityGradient3;
    this.personalityGradient4 = personalityGradient4;
    this.personalityGradient5 = personalityGradient5;
    this.personalityGradient6 = personalityGradient6;
    this.personalityGradient7 = personalityGradient7;
    this.personalityGradient8 = personalityGradient8;
    this.personalityGradient9 = personalityGradient9;
    this.personalityGradient10 = personalityGradient10;
    this.tagsList = tagsList;
    this.traitsList = traitsList;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.saveButton = saveButton;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.retryButton = retryButton;
    this.footerText = footerText;
  }

  /**
   * Returns the LinearLayout stored by the constructor; after bind(null) it is null, since casting
   * null succeeds.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from its layout attributes until a
   * caller adds it to a container.
   */
  public static PersonalityResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonalityResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root rather than the parent,
    // while the parent, when given, still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.personality_result, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, and since its lookups search only below root, attaching first does
    // not change which views are found.
    return bind(root);
  }

  /**
   * Every lookup walks rootView's children in order and returns the first view with that id, or
   * null if none has it; when rootView is null all 73 return null and the constructor receives
   * only nulls. Each result is cast to its local's declared type, so a view of the wrong class
   * throws ClassCastException at that line.
   */
  public static PersonalityResultBinding bind(View rootView) {
    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
    CardView summaryCard = ViewBindings.findChildViewById(rootView, R.id.summaryCard);
    CardView strengthsCard = ViewBindings.findChildViewById(rootView, R.id.strengthsCard);
    CardView weaknessesCard = ViewBindings.findChildViewById(rootView, R.id.weaknessesCard);
    CardView careerCard = ViewBindings.findChildViewById(rootView, R.id.careerCard);
    CardView compatibilityCard = ViewBindings.findChildViewById(rootView, R.id.compatibilityCard);
    CardView growthCard = ViewBindings.findChildViewById(rootView, R.id.growthCard);
    CardView teamCard = ViewBindings.findChildViewById(rootView, R.id.teamCard);
    CardView relationshipCard = ViewBindings.findChildViewById(rootView, R.id.relationshipCard);
    CardView habitCard = ViewBindings.findChildViewById(rootView, R.id.habitCard);
    CardView valuesCard = ViewBindings.findChildViewById(rootView, R.id.valuesCard);
    TextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
    TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
    CardView matchCard = ViewBindings.findChildViewById(rootView, R.id.matchCard);
    CardView tipCard = ViewBindings.findChildViewById(rootView, R.id.tipCard);
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
    CardView noteCard = ViewBindings.findChildViewById(rootView, R.id.noteCard);
    CardView footerCard = ViewBindings.findChildViewById(rootView, R.id.footerCard);
    CardView bodyCard = ViewBindings.findChildViewById(rootView, R.id.bodyCard);
    CardView headerCard = ViewBindings.findChildViewById(rootView, R.id.headerCard);
    ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, R.id.contentConstraint);
    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
    // CompanyProfileBinding looks up the same R.id.companyGradient but casts it to
    // CompanyGradientView; here the view under that id in personality_result must be a
    // CompanyGradientView2.
    CompanyGradientView2 companyGradient = ViewBindings.findChildViewById(rootView, R.id.companyGradient);
    TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
    ShapeableImageView avatarImage1 = ViewBindings.findChildViewById(rootView, R.id.avatarImage1);
    ShapeableImageView avatarImage2 = ViewBindings.findChildViewById(rootView, R.id.avatarImage2);
    ShapeableImageView avatarImage3 = ViewBindings.findChildViewById(rootView, R.id.avatarImage3);
    ShapeableImageView avatarImage4 = ViewBindings.findChildViewById(rootView, R.id.avatarImage4);
    ShapeableImageView avatarImage5 = ViewBindings.findChildViewById(rootView, R.id.avatarImage5);
    ShapeableImageView avatarImage6 = ViewBindings.findChildViewById(rootView, R.id.avatarImage6);
    ShapeableImageView avatarImage7 = ViewBindings.findChildViewById(rootView, R.id.avatarImage7);
    ShapeableImageView avatarImage8 = ViewBindings.findChildViewById(rootView, R.id.avatarImage8);
    ShapeableImageView avatarImage9 = ViewBindings.findChildViewById(rootView, R.id.avatarImage9);
    ShapeableImageView avatarImage10 = ViewBindings.findChildViewById(rootView, R.id.avatarImage10);
    ShapeableImageView avatarImage11 = ViewBindings.findChildViewById(rootView, R.id.avatarImage11);
    LinearLayoutCompat traitsLayout = ViewBindings.findChildViewById(rootView, R.id.traitsLayout);
    LinearLayoutCompat tagsLayout = ViewBindings.findChildViewById(rootView, R.id.tagsLayout);
    LineChart trendChart = ViewBindings.findChildViewById(rootView, R.id.trendChart);
    LineChart compareChart = ViewBindings.findChildViewById(rootView, R.id.compareChart);
    MaterialButton shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
    // Looked up only to fill a constructor position that is then dropped; the assignment still
    // casts, so a view under R.id.linearLayout3 that is not a LinearLayout makes bind throw even
    // though the result is discarded.
    LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
    // R.id.progressBar is also bound by CompanyProfileBinding; each binding resolves it within its
    // own tree because the search starts at the given root.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    ProgressBar scoreProgress = ViewBindings.findChildViewById(rootView, R.id.scoreProgress);
    PersonalityGradientView personalityGradient1 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient1);
    PersonalityGradientView personalityGradient2 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient2);
    PersonalityGradientView personalityGradient3 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient3);
    PersonalityGradientView personalityGradient4 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient4);
    PersonalityGradientView personalityGradient5 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient5);
    PersonalityGradientView personalityGradient6 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient6);
    PersonalityGradientView personalityGradient7 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient7);
    PersonalityGradientView personalityGradient8 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient8);
    PersonalityGradientView personalityGradient9 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient9);
    PersonalityGradientView personalityGradient10 = ViewBindings.findChildViewById(rootView, R.id.personalityGradient10);
    // This and the next two lookups, like linearLayout3 and textView7, feed parameters the
    // constructor ignores; removing one means removing the matching parameter and argument
    // together.
    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
    RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout1);
    RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);
    RecyclerView tagsList = ViewBindings.findChildViewById(rootView, R.id.tagsList);
    RecyclerView traitsList = ViewBindings.findChildViewById(rootView, R.id.traitsList);
    View dividerTop = ViewBindings.findChildViewById(rootView, R.id.dividerTop);
    View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.dividerBottom);
    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
    ReadMoreTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
    MaterialButton saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
    TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
    MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    // Feeds the dropped textView7 parameter between subtitleText and titleText, so the argument
    // list must keep it in that slot.
    TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
    // R.id.titleText also names a TextView in CompanyProfileBinding's layout.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    MaterialButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
    TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
    // The argument order must match the constructor exactly, and with so many same-typed
    // neighbours a misplaced name still compiles. The root cast runs here, after every lookup, so
    // a root that is not a LinearLayout throws ClassCastException only at this point.
    return new PersonalityResultBinding((LinearLayout) rootView, primaryButton, secondaryButton, summaryCard, strengthsCard, weaknessesCard, careerCard, compatibilityCard, growthCard, teamCard, relationshipCard, habitCard, valuesCard, captionText, labelText, matchCard, tipCard, contentLayout, noteCard, footerCard, bodyCard, headerCard, contentConstraint, footerLayout, companyGradient, valueText, avatarImage1, avatarImage2, avatarImage3, avatarImage4, avatarImage5, avatarImage6, avatarImage7, avatarImage8, avatarImage9, avatarImage10, avatarImage11, traitsLayout, tagsLayout, trendChart, compareChart, shareButton, linearLayout3, progressBar, scoreProgress, personalityGradient1, personalityGradient2, personalityGradient3, personalityGradient4, personalityGradient5, personalityGradient6, personalityGradient7, personalityGradient8, personalityGradient9, personalityGradient10, constraintLayout2, relativeLayout1, relativeLayout2, tagsList, traitsList, dividerTop, dividerBottom, iconImage, descriptionText, saveButton, hintText, cancelButton, nameText, subtitleText, textView7, titleText, actionButton, retryButton, footerText);
  }
}
