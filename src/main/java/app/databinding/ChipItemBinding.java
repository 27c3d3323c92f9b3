/*
 * Wraps the root and text view of a chip item layout for either of two root types, recording which
 * one in a variant number that getRoot uses to pick its cast. inflate builds the view tree,
 * optionally attaches it, looks up the text view by id and returns a variant-1 binding, or throws
 * naming the id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.elverel.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ChipItemBinding implements ViewBinding {
  // Shared by two layouts: variant 0 has a Chip root, the other a ConstraintLayout root.
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object tvChip;

  /**
   * The variant is stored as given and not checked against the class of rootView. A Chip root
   * needs 0 and a ConstraintLayout root needs any other value, or getRoot throws
   * ClassCastException.
   */
  public ChipItemBinding(@NonNull View rootView, @NonNull TextView tvChip, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (Chip) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent for layout params but returns the new view
    // itself, not the parent, so attaching is done by hand. A true attachToParent needs a non-null
    // parent.
    View rootView = inflater.inflate(R.layout.layout_item_chip2, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tvChip;
      TextView tvChip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      return new ChipItemBinding((ConstraintLayout) rootView, tvChip, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
