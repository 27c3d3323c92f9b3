/*
 * Inflates or wraps the SWOT analysis layout and hands its views out as final fields, with a
 * LinearLayout as root. Each of the four quadrants is bound as the same group of four views: a
 * Chip, a MaterialButton, a plain View and a LinearLayout. These are followed by the pain points
 * card, its title and its container. Both inflate overloads end in bind, which looks up the 23
 * child views in order and builds the object only after all are found; a missing one throws
 * instead. getRoot is declared to return View, not the narrower LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/** Binding for fragment_s_w_o_t_analysis: title, date, the four S.W.O.T quadrants (chip, card, divider, rows) and the pain points card. */
public final class FragmentSWOTAnalysisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView toolTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedAt;

  @NonNull
  public final TextView painPointsBtn;

  @NonNull
  public final Chip swotSTitle;

  @NonNull
  public final MaterialButton sDescription;

  /**
   * Held only as a View, so nothing beyond the base View API is available without a cast.
   */
  @NonNull
  public final View sView;

  /**
   * Typed LinearLayout, so whatever carries this id in the layout must be a LinearLayout or a
   * subclass; the generic lookup in bind casts on assignment.
   */
  @NonNull
  public final LinearLayout sRecyclerView;

  @NonNull
  public final Chip swotWTitle;

  @NonNull
  public final MaterialButton wDescription;

  @NonNull
  public final View wView;

  @NonNull
  public final LinearLayout wRecyclerView;

  @NonNull
  public final Chip swotOTitle;

  @NonNull
  public final MaterialButton oDescription;

  @NonNull
  public final View oView;

  @NonNull
  public final LinearLayout oRecyclerView;

  @NonNull
  public final Chip swotTTitle;

  @NonNull
  public final MaterialButton tDescription;

  @NonNull
  public final View tView;

  @NonNull
  public final LinearLayout tRecyclerView;

  @NonNull
  public final MaterialCardView painCard;

  @NonNull
  public final TextView painPointsTitle;

  @NonNull
  public final LinearLayout painPointsRecyclerView;

  /**
   * Assigns each view as given, with no lookups or null checks; only bind ties them all to one
   * inflated tree.
   */
  public FragmentSWOTAnalysisBinding(@NonNull LinearLayout root, @NonNull ImageView toolTip, @NonNull TextView title, @NonNull TextView updatedAt, @NonNull TextView painPointsBtn, @NonNull Chip swotSTitle, @NonNull MaterialButton sDescription, @NonNull View sView, @NonNull LinearLayout sRecyclerView, @NonNull Chip swotWTitle, @NonNull MaterialButton wDescription, @NonNull View wView, @NonNull LinearLayout wRecyclerView, @NonNull Chip swotOTitle, @NonNull MaterialButton oDescription, @NonNull View oView, @NonNull LinearLayout oRecyclerView, @NonNull Chip swotTTitle, @NonNull MaterialButton tDescription, @NonNull View tView, @NonNull LinearLayout tRecyclerView, @NonNull MaterialCardView painCard, @NonNull TextView painPointsTitle, @NonNull LinearLayout painPointsRecyclerView) {
    this.root = root;
    this.toolTip = toolTip;
    this.title = title;
    this.updatedAt = updatedAt;
    this.painPointsBtn = painPointsBtn;
    this.swotSTitle = swotSTitle;
    this.sDescription = sDescription;
    this.sView = sView;
    this.sRecyclerView = sRecyclerView;
    this.swotWTitle = swotWTitle;
    this.wDescription = wDescription;
    this.wView = wView;
    this.wRecyclerView = wRecyclerView;
    this.swotOTitle = swotOTitle;
    this.oDescription = oDescription;
    this.oView = oView;
    this.oRecyclerView = oRecyclerView;
    this.swotTTitle = swotTTitle;
    this.tDescription = tDescription;
    this.tView = tView;
    this.tRecyclerView = tRecyclerView;
    this.painCard = painCard;
    this.painPointsTitle = painPointsTitle;
    this.painPointsRecyclerView = painPointsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root LinearLayout through the wider View type, so callers needing LinearLayout
    // methods must cast.
    return root;
  }

  @NonNull
  public static FragmentSWOTAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated root is neither given
    // container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSWOTAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root; with
    // true it would return parent, and bind would look in the wrong tree. Passing parent still
    // lets the root's layout attributes be resolved.
    View root = inflater.inflate(R.layout.fragment_s_w_o_t_analysis, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSWOTAnalysisBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a check breaks out it still holds the id that
    // was not found.
    int id;
    // Every failed check breaks out of this labeled block. The block otherwise ends in the return,
    // so the throw below runs only after a miss.
    missingId: {
      // The root itself is not looked up; lookups start at toolTip and follow field order, which
      // decides which id is reported when several views are missing.
      id = R.id.toolTip;
      ImageView toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) break missingId;
      id = R.id.painPointsBtn;
      TextView painPointsBtn = ViewBindings.findChildViewById(rootView, id);
      if (painPointsBtn == null) break missingId;
      // Each quadrant repeats the same four lookups in the same order: title chip, description
      // button, plain view, then row container. The quadrants run S, W, O, T, and the pain points
      // views come last.
      id = R.id.swotSTitle;
      Chip swotSTitle = ViewBindings.findChildViewById(rootView, id);
      if (swotSTitle == null) break missingId;
      id = R.id.sDescription;
      MaterialButton sDescription = ViewBindings.findChildViewById(rootView, id);
      if (sDescription == null) break missingId;
      id = R.id.sView;
      View sView = ViewBindings.findChildViewById(rootView, id);
      if (sView == null) break missingId;
      id = R.id.sRecyclerView;
      LinearLayout sRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sRecyclerView == null) break missingId;
      id = R.id.swotWTitle;
      Chip swotWTitle = ViewBindings.findChildViewById(rootView, id);
      if (swotWTitle == null) break missingId;
      id = R.id.wDescription;
      MaterialButton wDescription = ViewBindings.findChildViewById(rootView, id);
      if (wDescription == null) break missingId;
      id = R.id.wView;
      View wView = ViewBindings.findChildViewById(rootView, id);
      if (wView == null) break missingId;
      id = R.id.wRecyclerView;
      LinearLayout wRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wRecyclerView == null) break missingId;
      id = R.id.swotOTitle;
      Chip swotOTitle = ViewBindings.findChildViewById(rootView, id);
      if (swotOTitle == null) break missingId;
      id = R.id.oDescription;
      MaterialButton oDescription = ViewBindings.findChildViewById(rootView, id);
      if (oDescription == null) break missingId;
      id = R.id.oView;
      View oView = ViewBindings.findChildViewById(rootView, id);
      if (oView == null) break missingId;
      id = R.id.oRecyclerView;
      LinearLayout oRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oRecyclerView == null) break missingId;
      id = R.id.swotTTitle;
      Chip swotTTitle = ViewBindings.findChildViewById(rootView, id);
      if (swotTTitle == null) break missingId;
      id = R.id.tDescription;
      MaterialButton tDescription = ViewBindings.findChildViewById(rootView, id);
      if (tDescription == null) break missingId;
      id = R.id.tView;
      View tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) break missingId;
      id = R.id.tRecyclerView;
      LinearLayout tRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tRecyclerView == null) break missingId;
      id = R.id.painCard;
      MaterialCardView painCard = ViewBindings.findChildViewById(rootView, id);
      if (painCard == null) break missingId;
      id = R.id.painPointsTitle;
      TextView painPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (painPointsTitle == null) break missingId;
      id = R.id.painPointsRecyclerView;
      LinearLayout painPointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (painPointsRecyclerView == null) break missingId;
      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentSWOTAnalysisBinding((LinearLayout) rootView, toolTip, title, updatedAt, painPointsBtn, swotSTitle, sDescription, sView, sRecyclerView, swotWTitle, wDescription, wView, wRecyclerView, swotOTitle, oDescription, oView, oRecyclerView, swotTTitle, tDescription, tView, tRecyclerView, painCard, painPointsTitle, painPointsRecyclerView);
    }
    // getResourceName gives the full "package:id/name" form; a missing painCard, for example,
    // yields a message ending in ":id/painCard".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
