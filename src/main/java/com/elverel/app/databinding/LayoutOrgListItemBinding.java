/*
 * Binds a row already inflated from layout_org_list_item. It offers bind only, with no inflate, so
 * the caller supplies the row view. The ids are checked in order, and the first one missing raises
 * NullPointerException with its resource name. The root is kept as a plain View without a cast, so
 * any root type is accepted.
 */
package com.elverel.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding for layout_org_list_item: one org person suggested for an @mention. */
public final class LayoutOrgListItemBinding implements ViewBinding {
  @NonNull public final View root;
  @NonNull public final PersonalityGradientView imageViewTriangle;
  @NonNull public final ShapeableImageView ivPerson;
  @NonNull public final TextView name;
  @NonNull public final TextView designation;
  @NonNull public final TextView company;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private LayoutOrgListItemBinding(View root, PersonalityGradientView imageViewTriangle, ShapeableImageView ivPerson,
      TextView name, TextView designation, TextView company) {
    this.root = root;
    this.imageViewTriangle = imageViewTriangle;
    this.ivPerson = ivPerson;
    this.name = name;
    this.designation = designation;
    this.company = company;
  }

  @Override @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOrgListItemBinding bind(@NonNull View rootView) {
    // Positions fix the indices in the constructor call below. For example, company is views[4].
    int[] ids = {R.id.imageView_triangle, R.id.ivPerson, R.id.name, R.id.designation, R.id.company};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Only the children are cast. A wrong view class under one of these ids gives
    // ClassCastException here.
    return new LayoutOrgListItemBinding(rootView, (PersonalityGradientView) views[0], (ShapeableImageView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
