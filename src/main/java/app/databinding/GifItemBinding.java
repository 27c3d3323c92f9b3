/*
 * Binds a view that is already inflated and whose root is a ConstraintLayout. bind looks up the
 * GIF image view by id and wraps both, so a caller inflates the layout first and then passes its
 * root in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elverel.app.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GifItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GifImageView imageView1;

  public GifItemBinding(@NonNull ConstraintLayout root, @NonNull GifImageView imageView1) {
    this.root = root;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GifItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A null lookup breaks out of this block to the throw below, so the constructor only ever gets
    // a non-null image view. A root that is not a ConstraintLayout fails the cast instead.
    missingId: {
      id = R.id.imageView1;
      GifImageView imageView1 = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new GifItemBinding((ConstraintLayout) rootView, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
