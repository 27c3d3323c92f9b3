package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elverel.app.R;

import pl.droidsonroids.gif.GifImageView;

import c2.ViewBinding;

import telemetry.ViewUtils;

public final class GifItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GifImageView gifImage;

  public GifItemBinding(@NonNull ConstraintLayout root, @NonNull GifImageView gifImage) {
    this.root = root;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Binds a view that is already inflated. It must be the layout's ConstraintLayout root, or the
   * cast below throws.
   */
  @NonNull
  public static GifItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The GIF view uses id imageView1, which the social reply layout uses for a CardView. The
      // type found depends on the layout.
      id = R.id.imageView1;
      GifImageView gifImage = (GifImageView) ViewUtils.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      return new GifItemBinding((ConstraintLayout) rootView, gifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
