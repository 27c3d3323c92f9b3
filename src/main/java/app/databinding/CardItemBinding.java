package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.InputEditText;
import com.elverel.app.util.PersonalityGradientView;
import com.elverel.app.util.StackedColorView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one of two card layouts. variant tells which constructor ran. rootView, layoutView,
 * gradientView and extraView are Object and must be cast to that constructor's types.
 */
public final class CardItemBinding implements ViewBinding {
    // 0 when the root is a CardView, 1 when it is a ConstraintLayout
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final Object layoutView;

    @NonNull
    public final Object gradientView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final Object extraView;

    /**
     * Variant 0: root CardView, layoutView ImageView, gradientView PersonalityGradientView,
     * extraView InputEditText.
     */
    public CardItemBinding(@NonNull CardView rootView, @NonNull TextView titleView,
            @NonNull MaterialButton actionButton, @NonNull FrameLayout frameLayout,
            @NonNull ImageView layoutView,
            @NonNull PersonalityGradientView gradientView, @NonNull ShapeableImageView avatarView,
            @NonNull TextView subtitleView, @NonNull TextView detailView,
            @NonNull MaterialButton secondaryButton, @NonNull InputEditText extraView) {
        variant = 0;
        this.rootView = rootView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.layoutView = layoutView;
        this.gradientView = gradientView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.secondaryButton = secondaryButton;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Any variant other than 0 is cast as ConstraintLayout.
        switch (variant) {
            case 0:
                return (CardView) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Variant 1: root and layoutView ConstraintLayout, gradientView StackedColorView, extraView
     * CompanyGradientView. Parameter order differs from variant 0. In both constructors the two
     * MaterialButtons and the TextViews are told apart only by position.
     */
    public CardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutView, @NonNull StackedColorView gradientView,
            @NonNull ShapeableImageView avatarView, @NonNull MaterialButton actionButton,
            @NonNull TextView titleView, @NonNull FrameLayout frameLayout,
            @NonNull CompanyGradientView extraView, @NonNull TextView subtitleView,
            @NonNull TextView detailView, @NonNull MaterialButton secondaryButton) {
        variant = 1;
        this.rootView = rootView;
        this.layoutView = layoutView;
        this.gradientView = gradientView;
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.secondaryButton = secondaryButton;
    }

}
