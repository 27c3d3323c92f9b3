/*
 * Holds the views of one industry row as public fields, set once from views that have already been
 * looked up, so the row's buttons, check box, image, progress bar and name can be changed without
 * further lookups; getRoot exposes the LinearLayoutCompat passed first.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding for layout_item_industory, built by IndustryAdapter from the views it looks up. */
public final class IndustryRowBinding implements ViewBinding {
    /**
     * The row's top view, and the one getRoot returns.
     */
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final MaterialButton followButton;
    @NonNull
    public final MaterialButton unFollowButton;
    @NonNull
    public final CheckBox deleteCheckBox;
    @NonNull
    public final ShapeableImageView industryImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout followLayout;
    @NonNull
    public final CardView sharePriceCard;
    @NonNull
    public final TextView nameText;

    /**
     * Arguments are taken by position, and several share a type (two MaterialButtons, two
     * LinearLayoutCompats), so passing followButton and unFollowButton the other way round
     * compiles but leaves each field pointing at the other button.
     */
    public IndustryRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton followButton,
            @NonNull MaterialButton unFollowButton, @NonNull CheckBox deleteCheckBox,
            @NonNull ShapeableImageView industryImage, @NonNull LinearLayoutCompat root,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout followLayout,
            @NonNull CardView sharePriceCard, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.unFollowButton = unFollowButton;
        this.deleteCheckBox = deleteCheckBox;
        this.industryImage = industryImage;
        this.progressBar = progressBar;
        this.followLayout = followLayout;
        this.sharePriceCard = sharePriceCard;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
