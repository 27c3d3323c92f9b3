package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Views of the snackbar layouts (layout_red_snackbar, snack_bar_layout_without_action).
 */
public final class SnackbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView text;

    public SnackbarBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SnackbarBinding bind(View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        return new SnackbarBinding((LinearLayout) rootView, text);
    }
}
