/*
 * Binds category_change_dialog. inflate hands the new view to bind, which looks up eight child
 * views by ID, stops at the first one missing, and then builds the binding from them. The root
 * must be a LinearLayout and each found view must match its field's type, or a cast throws
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;
import com.elverel.app.util.InputEditText;
import com.google.android.material.button.MaterialButton;

/** Layout category_change_dialog: the views the screen's code reads. */
public final class CategoryChangeDialogBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final InputEditText inputEditText;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioButton radio2;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvCount;

    public CategoryChangeDialogBinding2(LinearLayout rootView, ImageView cancel, MaterialButton cancelButton, MaterialButton confirmButton, InputEditText inputEditText, RadioButton radio1, RadioButton radio2, TextView title, TextView tvCount) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputEditText = inputEditText;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.title = title;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryChangeDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so root layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryChangeDialogBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds by hand when asked. A null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.category_change_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryChangeDialogBinding2 bind(@NonNull View rootView) {
        // The order here must match the indexes used in the constructor call below, since ids[k]
        // fills views[k]. Inserting an ID shifts every later index.
        int[] ids = {R.id.cancel, R.id.cancelButton, R.id.confirmButton, R.id.inputEditText, R.id.radio1, R.id.radio2, R.id.title, R.id.tvCount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the root's children and their descendants, not the root view itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Reports the first missing ID only. For example, a layout without tvCount fails
                // at i = 7 with that resource name, after the seven earlier views were found.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[0] is cancel through views[7] tvCount, following the ids array.
        return new CategoryChangeDialogBinding2((LinearLayout) rootView, (ImageView) views[0], (MaterialButton) views[1], (MaterialButton) views[2], (InputEditText) views[3], (RadioButton) views[4], (RadioButton) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
