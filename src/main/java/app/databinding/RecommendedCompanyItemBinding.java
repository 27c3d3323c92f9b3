/*
 * Holds the views of one company card as final fields that the constructor fills. There is no bind
 * step here, so the caller supplies every view already looked up, and the binding only keeps the
 * references for later use.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout_item_company, one company card of My Accounts and Recommended.
 * RecommendedCompanyAdapter looks the views up and passes the root LinearLayoutCompat twice.
 */
public final class RecommendedCompanyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnUnFollow;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final StackedColorView companyColors;

  @NonNull
  public final ShapeableImageView companyImage;

  @NonNull
  public final FrameLayout imageView1;

  @NonNull
  public final CompanyGradientView imageViewTriangle;

  /**
   * Set from the constructor's pbFollow argument; the field and parameter names differ, so code
   * looking for pbFollow on this binding must use progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final TextView tvCompanyFollower;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTicker;

  /**
   * btnFollow and btnUnFollow are both MaterialButton and the three TextViews share a type, so
   * passing two of them in the wrong order still compiles and silently swaps the card's buttons or
   * labels.
   */
  public RecommendedCompanyItemBinding(@NonNull LinearLayoutCompat root, @NonNull MaterialButton btnFollow,
      @NonNull MaterialButton btnUnFollow, @NonNull CheckBox cbSelect, @NonNull StackedColorView companyColors,
      @NonNull ShapeableImageView companyImage, @NonNull FrameLayout imageView1,
      @NonNull CompanyGradientView imageViewTriangle, @NonNull LinearLayoutCompat container,
      @NonNull ProgressBar pbFollow, @NonNull RelativeLayout rlFollow, @NonNull TextView tvCompanyFollower,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyTicker) {
    this.root = root;
    this.btnFollow = btnFollow;
    this.btnUnFollow = btnUnFollow;
    this.cbSelect = cbSelect;
    this.companyColors = companyColors;
    this.companyImage = companyImage;
    this.imageView1 = imageView1;
    this.imageViewTriangle = imageViewTriangle;
    this.progressBar = pbFollow;
    this.rlFollow = rlFollow;
    this.tvCompanyFollower = tvCompanyFollower;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTicker = tvCompanyTicker;
  }

  /**
   * Covariant return: the same object a ViewBinding's getRoot gives, but typed as
   * LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
