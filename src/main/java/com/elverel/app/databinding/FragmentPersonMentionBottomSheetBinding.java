/*
 * Turns the inflated fragment_person_mention_bottom_sheet tree into typed, final fields. inflate
 * loads the layout and hands its root to bind. bind looks up every required id in a fixed order
 * and throws NullPointerException at the first one that is absent. It then casts each view found
 * and builds the instance through the private constructor, so bind is the only way to get one. The
 * progress id is not kept as a raw view: GifItemBinding.bind wraps it, so progressBar is a nested
 * binding.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.elverel.app.spyglass.ui.MentionsEditText;
import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_person_mention_bottom_sheet: the person card (photo over its personality
 * gradient, name, designation), the note box with @mentions, its length error, the org people
 * suggestions, back and save.
 */
public final class FragmentPersonMentionBottomSheetBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView back;
  @NonNull public final PersonalityGradientView imageViewTriangle;
  @NonNull public final ShapeableImageView ivPerson;
  @NonNull public final TextView name;
  @NonNull public final TextView designation;
  @NonNull public final MentionsEditText reasonBox;
  @NonNull public final TextView errorReason;
  @NonNull public final RecyclerView orgList;
  @NonNull public final MaterialButton proceed;
  @NonNull public final app.databinding.GifItemBinding progressBar;

  private FragmentPersonMentionBottomSheetBinding(LinearLayout root, ImageView back, PersonalityGradientView imageViewTriangle,
      ShapeableImageView ivPerson, TextView name, TextView designation, MentionsEditText reasonBox, TextView errorReason,
      RecyclerView orgList, MaterialButton proceed, app.databinding.GifItemBinding progressBar) {
    this.root = root;
    this.back = back;
    this.imageViewTriangle = imageViewTriangle;
    this.ivPerson = ivPerson;
    this.name = name;
    this.designation = designation;
    this.reasonBox = reasonBox;
    this.errorReason = errorReason;
    this.orgList = orgList;
    this.proceed = proceed;
    this.progressBar = progressBar;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonMentionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonMentionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is requested. The
    // parent only supplies LayoutParams for the root, and the next line does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_person_mention_bottom_sheet, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes null with false, so it
    // never reaches addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentPersonMentionBottomSheetBinding bind(@NonNull View rootView) {
    // This order sets two things: which id is reported when several are absent, and the index each
    // view gets in the constructor call below. Change one only together with the other.
    int[] ids = {R.id.back, R.id.imageView_triangle, R.id.ivPerson, R.id.name, R.id.designation, R.id.reasonBox, R.id.errorReason, R.id.orgList, R.id.proceed, R.id.progressBar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the missing view rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Casts go by position in ids. For example, views[5] becomes reasonBox and views[9] the
    // progress include. The root itself is cast to LinearLayout, so a layout whose root is another
    // type fails here with ClassCastException.
    return new FragmentPersonMentionBottomSheetBinding((LinearLayout) rootView, (ImageView) views[0], (PersonalityGradientView) views[1],
        (ShapeableImageView) views[2], (TextView) views[3], (TextView) views[4], (MentionsEditText) views[5], (TextView) views[6],
        (RecyclerView) views[7], (MaterialButton) views[8], app.databinding.GifItemBinding.bind(views[9]));
  }
}
