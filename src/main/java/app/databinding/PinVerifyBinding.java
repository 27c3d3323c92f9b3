/*
 * Holds the views of a screen built around a PinView input: a ConstraintLayout root, an icon,
 * title, message and hint TextViews, and two MaterialButtons, all supplied by the caller. getRoot
 * returns the stored root. Nothing in the file inflates or finds views, so the builder must pass
 * non-null views for any field callers will use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PinVerifyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView titleText;

    public final PinView pinInput;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView messageText;

    public final TextView hintText;

    /**
     * Takes fifteen views in a fixed positional order. Neighbouring parameters often share a type
     * (TextView, MaterialButton), so swapped arguments compile and bind the wrong widget.
     */
    public PinVerifyBinding(ConstraintLayout root, ImageView iconImage, Barrier bottomBarrier,
                            MaterialCardView cardContainer, TextView titleText,
                            TextView generatedOtpText, TextView backPressDisabledText,
                            PinView pinInput, TextView incorrectEmailText,
                            MaterialButton primaryButton, TextView incorrectPhoneText,
                            MaterialButton secondaryButton, TextView messageText,
                            TextView hintText, ImageView backButton) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.pinInput = pinInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
