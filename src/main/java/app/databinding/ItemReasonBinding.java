/*
 * Inflates or wraps one item_reason entry. Both inflate overloads end in bind, which finds the
 * four child views by id, fails on the first missing one and then builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

/** Layout item_reason: the views the screen's code reads. */
public final class ItemReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView heading;
    @NonNull
    public final TextView text;

    public ItemReasonBinding(LinearLayout rootView, TextView date, TextView edit, TextView heading, TextView text) {
        this.rootView = rootView;
        this.date = date;
        this.edit = edit;
        this.heading = heading;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReasonBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.date, R.id.edit, R.id.heading, R.id.text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first id not found. For example, a layout without the edit
            // view throws at i = 1 naming that id's resource, and the text id is never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemReasonBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
    }
}
