/*
 * Holds typed references to the views of a person card with a LinearLayout root, filled through
 * the constructor and returned through getRoot. Nothing here inflates or looks up views, so the
 * caller must find each view and pass it in order.
 */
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

public final class PersonalityCardBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout, the first constructor argument.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final MaterialButton btnFollow;

    @NonNull
    public final MaterialButton btnUnFollow;

    /**
     * companyName is filled from the sixth argument, not from tvCompanyName, which comes later in
     * the list.
     */
    @NonNull
    public final TextView companyName;

    @NonNull
    public final PersonalityGradientView imageViewTriangle;

    @NonNull
    public final ShapeableImageView ivPerson;

    @NonNull
    public final TextView tvDesig;

    @NonNull
    public final TextView tvPersonName;

    /**
     * All arguments are positional and several share a type (TextView, MaterialButton, layouts),
     * so a swapped pair compiles and binds the wrong view. btnFollow must come before
     * btnUnFollow.
     */
    public PersonalityCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFilter,
            @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnUnFollow,
            @NonNull CheckBox checkBox, @NonNull TextView companyName,
            @NonNull FrameLayout frameLayout,
            @NonNull PersonalityGradientView imageViewTriangle,
            @NonNull ShapeableImageView ivPerson, @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCompanyName,
            @NonNull TextView tvDesig, @NonNull TextView tvPersonName) {
        // Arguments are stored without checks. @NonNull is a tooling annotation, so a null reaches
        // the field and fails only on first use.
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.btnFollow = btnFollow;
        this.btnUnFollow = btnUnFollow;
        this.companyName = companyName;
        this.imageViewTriangle = imageViewTriangle;
        this.ivPerson = ivPerson;
        this.tvDesig = tvDesig;
        this.tvPersonName = tvPersonName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
