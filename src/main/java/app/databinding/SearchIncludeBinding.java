/*
 * Binds the switch row layout: bind finds the switch by ID under the given root and fails at once
 * if the layout lacks it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/** Binding for search_include: the switch row the account settings screen includes as switchBtn. */
public final class SearchIncludeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat switchOnOff;

    public SearchIncludeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchOnOff) {
        this.rootView = rootView;
        this.switchOnOff = switchOnOff;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchIncludeBinding bind(@NonNull View root) {
        // findChildViewById searches only the root's children, not the root itself, so the switch
        // must sit inside the row.
        SwitchCompat switchOnOff = ViewBindings.findChildViewById(root, R.id.switchOnOff);
        if (switchOnOff == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.switchOnOff)));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new SearchIncludeBinding((LinearLayout) root, switchOnOff);
    }
}
