/*
 * Holds the views of a personality card from either of two layouts, one rooted in a
 * ConstraintLayout and one in a LinearLayoutCompat; the constructor chosen decides the variant.
 * Views that have the same type in both layouts keep that type. Root, button and extraView differ
 * in class, so they are stored as Object and the caller must cast them after checking variant.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.PersonalityGradientView;

import androidx.viewbinding.ViewBinding;

public final class PersonalityCardBinding2 implements ViewBinding {
  // Shared by two layouts: variant 0 has a ConstraintLayout root, variant 1 a LinearLayoutCompat root.
  public final int variant;

  @NonNull
  public final Object root;

  @NonNull
  public final TextView title;

  /**
   * FrameLayout in variant 0, TextView in variant 1.
   */
  @NonNull
  public final Object extraView;

  @NonNull
  public final PersonalityGradientView gradientView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * ConstraintLayout in variant 0, MaterialButton in variant 1.
   */
  @NonNull
  public final Object button;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView subtitle;

  public PersonalityCardBinding2(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull FrameLayout extraView, @NonNull PersonalityGradientView gradientView,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout button, @NonNull CardView card,
      @NonNull TextView subtitle) {
    this.variant = 0;
    this.root = root;
    this.title = title;
    this.extraView = extraView;
    this.gradientView = gradientView;
    this.image = image;
    this.button = button;
    this.card = card;
    this.subtitle = subtitle;
  }

  /**
   * Parameter order differs from the other constructor, so positional arguments must follow this
   * signature; for example, button comes second here but sixth there.
   */
  public PersonalityCardBinding2(@NonNull LinearLayoutCompat root, @NonNull MaterialButton button,
      @NonNull PersonalityGradientView gradientView, @NonNull ShapeableImageView image,
      @NonNull CardView card, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView extraView) {
    this.variant = 1;
    this.root = root;
    this.button = button;
    this.gradientView = gradientView;
    this.image = image;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Only the two constructors set variant, to 0 or 1, so the default branch is reached only by
    // variant 1.
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      default:
        return (LinearLayoutCompat) root;
    }
  }
}
