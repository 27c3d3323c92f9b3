/*
 * Wraps one of two alternative view trees. The first constructor takes a ConstraintLayout root
 * with a TextView as auxView and sets layoutType 0, while the second takes a RelativeLayout root
 * with an ImageView and sets 1. Callers must cast auxView according to layoutType.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Binding shared by two layouts; layoutType tells which root type rootLayout holds.
public final class DualRootBinding implements ViewBinding {
  public final int layoutType;

  public final Object rootLayout;

  public final CardView cardView;

  public final Object auxView;

  public final TextView textView;

  /**
   * Both TextView parameters sit side by side, so swapping textView and auxView compiles; the
   * second constructor takes auxView before textView.
   */
  public DualRootBinding(ConstraintLayout rootLayout, CardView cardView,
      TextView textView, TextView auxView) {
    this.layoutType = 0;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.textView = textView;
    this.auxView = auxView;
  }

  public DualRootBinding(RelativeLayout rootLayout, CardView cardView,
      ImageView auxView, TextView textView) {
    this.layoutType = 1;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.auxView = auxView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    // Every value other than 0 takes the RelativeLayout cast; only the constructors set
    // layoutType, to 0 or 1.
    switch (layoutType) {
      case 0: {
        return (ConstraintLayout) rootLayout;
      }
      default: {
        return (RelativeLayout) rootLayout;
      }
    }
  }
}
