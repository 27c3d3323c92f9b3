/*
 * Keeps a ConstraintLayout root, a StackedColorView strip, and title and subtitle TextViews
 * supplied by the caller; getRoot returns the root, and no lookup or null check happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.StackedColorView;

public final class StackedColorBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final StackedColorView colorStrip;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Argument names differ from field names: viewLeftColor becomes colorStrip, tvLeftTitle
     * becomes titleText, and tvLeftSubtitle becomes subtitleText.
     */
    public StackedColorBinding(ConstraintLayout root, CardView popupRoot, StackedColorView viewLeftColor,
                               TextView tvLeftTitle, TextView tvLeftSubtitle) {
        this.root = root;
        this.colorStrip = viewLeftColor;
        this.titleText = tvLeftTitle;
        this.subtitleText = tvLeftSubtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
