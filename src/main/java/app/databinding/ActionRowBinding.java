package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Row with an action button and two texts. disclosureImage and iconImage are accepted but not
 * stored, so they are reachable only through the root.
 */
public final class ActionRowBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public ActionRowBinding(ConstraintLayout root, MaterialButton actionButton,
                            ImageView disclosureImage, ImageView iconImage,
                            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
