/*
 * Holds a profile item's views from either of two layouts, rooted in a LinearLayoutCompat or a
 * ConstraintLayout, with each constructor fixing the variant number that getRoot switches on.
 * Title, subtitle and time are TextViews in both layouts. Root, avatar and extraView differ in
 * class and are kept as Object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.PersonalityGradientView;

import androidx.viewbinding.ViewBinding;

public final class ProfileItemBinding implements ViewBinding {
  // Shared by two layouts: variant 0 has a LinearLayoutCompat root, variant 1 a ConstraintLayout root.
  public final int variant;

  @NonNull
  public final Object root;

  /**
   * AppCompatImageView in variant 0, ShapeableImageView in variant 1; cast it only after checking
   * variant.
   */
  @NonNull
  public final Object avatar;

  /**
   * CardView in variant 0, PersonalityGradientView in variant 1.
   */
  @NonNull
  public final Object extraView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  public ProfileItemBinding(@NonNull LinearLayoutCompat root, @NonNull CardView card,
      @NonNull AppCompatImageView avatar, @NonNull CardView extraView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView time) {
    this.variant = 0;
    this.root = root;
    this.avatar = avatar;
    this.extraView = extraView;
    this.title = title;
    this.subtitle = subtitle;
    this.time = time;
  }

  public ProfileItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull FrameLayout extraLayout,
      @NonNull PersonalityGradientView extraView, @NonNull ShapeableImageView avatar,
      @NonNull TextView time) {
    this.variant = 1;
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.extraView = extraView;
    this.avatar = avatar;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant is only ever 0 or 1 from the constructors, so default handles the ConstraintLayout
    // variant.
    switch (variant) {
      case 0:
        return (LinearLayoutCompat) root;
      default:
        return (ConstraintLayout) root;
    }
  }
}
