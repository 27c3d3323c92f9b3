/*
 * Holds final references to the views of one card, so callers reach them without findViewById.
 * Instances come from the constructor, which stores each argument unchanged, and getRoot meets the
 * ViewBinding contract by returning rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the company carousel card (layout_item_company_carousel). cardView is the root
 * ConstraintLayout, passed twice.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot, so whatever ConstraintLayout the caller passes first becomes
     * the binding's root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final StackedColorView companyColors;

    @NonNull
    public final ShapeableImageView companyImage;

    @NonNull
    public final MaterialButton followBtn;

    @NonNull
    public final TextView follower;

    /**
     * imageView1 is typed FrameLayout, so code expecting an ImageView here cannot cast it to one.
     */
    @NonNull
    public final FrameLayout imageView1;

    @NonNull
    public final CompanyGradientView imageViewTriangle;

    @NonNull
    public final TextView tci;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final MaterialButton unfollowBtn;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two MaterialButtons and the TextViews are told apart only by position.
     */
    public CardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardView, @NonNull StackedColorView companyColors,
            @NonNull ShapeableImageView companyImage, @NonNull MaterialButton followBtn,
            @NonNull TextView follower, @NonNull FrameLayout imageView1,
            @NonNull CompanyGradientView imageViewTriangle, @NonNull TextView tci,
            @NonNull TextView tvCompanyName, @NonNull MaterialButton unfollowBtn) {
        // The @NonNull annotations are checked by tools, not at runtime, so a null argument is
        // stored as null and fails only when that field is first used.
        this.rootView = rootView;
        this.cardView = cardView;
        this.companyColors = companyColors;
        this.companyImage = companyImage;
        this.followBtn = followBtn;
        this.follower = follower;
        this.imageView1 = imageView1;
        this.imageViewTriangle = imageViewTriangle;
        this.tci = tci;
        this.tvCompanyName = tvCompanyName;
        this.unfollowBtn = unfollowBtn;
    }

}
