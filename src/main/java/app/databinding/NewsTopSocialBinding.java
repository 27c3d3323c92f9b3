/*
 * Inflates one row of the top social list and builds its binding in a single step. There is no
 * bind method: inflate creates the view and then looks up the seven child views itself in nested
 * checks. id is updated before each lookup, so the exception names the first view that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout_news_top_social, one row of the spotlight's top social activity: the account's
 * picture and name, the post text, its source icon, domain and time.
 */
public final class NewsTopSocialBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout llMainItem;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDomainName;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  public NewsTopSocialBinding(@NonNull CardView root, @NonNull ImageView icon,
      @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llMainItem,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDomainName,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle) {
    this.root = root;
    this.icon = icon;
    this.ivImage = ivImage;
    this.llMainItem = llMainItem;
    this.tvCompanyName = tvCompanyName;
    this.tvDomainName = tvDomainName;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NewsTopSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching happens next, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_top_social, parent, false);
    // Attaching comes before the lookups, so when a view is missing the exception is thrown after
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // For example, if tvDomainName is absent, the first four lookups succeed, id is left at
    // R.id.tvDomainName, and that resource name ends the message.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(root, id);
    if (icon != null) {
      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(root, id);
      if (ivImage != null) {
        id = R.id.llMainItem;
        LinearLayout llMainItem = ViewBindings.findChildViewById(root, id);
        if (llMainItem != null) {
          id = R.id.tvCompanyName;
          TextView tvCompanyName = ViewBindings.findChildViewById(root, id);
          if (tvCompanyName != null) {
            id = R.id.tvDomainName;
            TextView tvDomainName = ViewBindings.findChildViewById(root, id);
            if (tvDomainName != null) {
              id = R.id.tvNewsTime;
              TextView tvNewsTime = ViewBindings.findChildViewById(root, id);
              if (tvNewsTime != null) {
                id = R.id.tvNewsTitle;
                TextView tvNewsTitle = ViewBindings.findChildViewById(root, id);
                if (tvNewsTitle != null) {
                  // Reached only when all seven lookups succeed. The cast requires the layout's
                  // top view to be a CardView.
                  return new NewsTopSocialBinding((CardView) root, icon, ivImage, llMainItem,
                      tvCompanyName, tvDomainName, tvNewsTime, tvNewsTitle);
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a null lookup, since the success path returns inside the nesting.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
