package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.PersonalityGradientView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card whose root is a plain android.widget.LinearLayout. It holds title, subtitle,
 * detail and footer TextViews, two MaterialButtons, an avatar and a PersonalityGradientView.
 */
public final class PersonalityCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final PersonalityGradientView gradientView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView footerView;

    /**
     * All arguments are positional and several share a type (TextView, MaterialButton, layouts),
     * so a swapped pair compiles and binds the wrong view. primaryButton must come before
     * secondaryButton.
     */
    public PersonalityCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull CheckBox checkBox, @NonNull TextView subtitleView,
            @NonNull FrameLayout frameLayout,
            @NonNull PersonalityGradientView gradientView,
            @NonNull ShapeableImageView avatarView, @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView labelView,
            @NonNull TextView detailView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.gradientView = gradientView;
        this.avatarView = avatarView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
