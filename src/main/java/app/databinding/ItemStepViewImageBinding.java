package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for layout_item_step_view_image, one step of a step row: its clickable card with the
 * step image, the trait label and the two connector lines. StepAdapter looks the views up and passes
 * the root twice, once as the clickable container.
 */
public final class ItemStepViewImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialCardView stepClick;

    @NonNull
    public final ImageView stepImage;

    @NonNull
    public final TextView trait;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    public ItemStepViewImageBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull MaterialCardView stepClick,
            @NonNull ImageView stepImage,
            @NonNull TextView trait,
            @NonNull View view1,
            @NonNull View view2) {
        this.root = root;
        this.container = container;
        this.stepClick = stepClick;
        this.stepImage = stepImage;
        this.trait = trait;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

