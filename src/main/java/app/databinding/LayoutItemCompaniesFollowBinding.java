/*
 * Holds the views of a company follow card: the logo with its gradient and stacked color views,
 * the name, the follower label, a tci label, and separate follow and unfollow buttons. It does no
 * lookup of its own and only keeps the views the caller passes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout_item_companies_follow, the follow card of one company. CompaniesAdapter
 * looks the views up and passes the root ConstraintLayout twice.
 */
public final class LayoutItemCompaniesFollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StackedColorView companyColors;

    @NonNull
    public final ShapeableImageView companyImage;

    @NonNull
    public final MaterialButton followBtn;

    @NonNull
    public final TextView follower;

    @NonNull
    public final CompanyGradientView imageViewTriangle;

    @NonNull
    public final TextView tci;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final MaterialButton unfollowBtn;

    /**
     * The caller must pass views in this parameter order. Several share a type, such as the two
     * MaterialButtons and the three TextViews, so a swap would compile and bind the wrong view.
     */
    public LayoutItemCompaniesFollowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull ConstraintLayout constraintLayout, @NonNull StackedColorView companyColors,
            @NonNull ShapeableImageView companyImage, @NonNull MaterialButton followBtn,
            @NonNull TextView follower, @NonNull FrameLayout imageView1,
            @NonNull CompanyGradientView imageViewTriangle, @NonNull TextView tci,
            @NonNull TextView tvCompanyName, @NonNull MaterialButton unfollowBtn) {
        this.rootView = rootView;
        this.companyColors = companyColors;
        this.companyImage = companyImage;
        this.followBtn = followBtn;
        this.follower = follower;
        this.imageViewTriangle = imageViewTriangle;
        this.tci = tci;
        this.tvCompanyName = tvCompanyName;
        this.unfollowBtn = unfollowBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
