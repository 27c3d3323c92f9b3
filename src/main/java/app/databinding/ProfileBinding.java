package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.InputEditText;

/**
 * Binding for a ConstraintLayout form with labels, InputEditText fields, a card, an avatar, a
 * button and an included search layout.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final InputEditText inputOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final InputEditText inputTwo;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SearchIncludeBinding includeBinding;

    @NonNull
    public final TextView labelSeven;

    /**
     * Arguments are positional and most are TextView, so swapping two compiles but binds the wrong
     * view. Callers must follow this exact order. Field names do not follow argument position:
     * labelTwo is the fourth argument, after labelThirteen.
     */
    public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOne,
            @NonNull TextView labelThirteen, @NonNull TextView labelTwo,
            @NonNull InputEditText inputOne, @NonNull TextView labelThree,
            @NonNull TextView labelEight, @NonNull TextView labelFour,
            @NonNull TextView labelNine, @NonNull MaterialCardView cardView,
            @NonNull TextView labelFive, @NonNull InputEditText inputTwo,
            @NonNull TextView labelTen, @NonNull TextView labelSix,
            @NonNull InputEditText inputThree, @NonNull TextView labelEleven,
            @NonNull TextView labelTwelve, @NonNull FrameLayout frameLayout,
            @NonNull ShapeableImageView avatarView, @NonNull MaterialButton actionButton,
            @NonNull SearchIncludeBinding includeBinding, @NonNull TextView labelSeven) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputOne = inputOne;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.cardView = cardView;
        this.labelFive = labelFive;
        this.inputTwo = inputTwo;
        this.labelSix = labelSix;
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.includeBinding = includeBinding;
        this.labelSeven = labelSeven;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
