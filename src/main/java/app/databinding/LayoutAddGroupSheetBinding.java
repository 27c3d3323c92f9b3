/*
 * Inflates or wraps the add-group sheet, exposing the group name and people inputs, the people
 * list, the member count label, two progress bars and the cancel and create actions. Both inflate
 * overloads funnel into bind. bind looks up eight child ids in a fixed order, throws on the first
 * that is missing and casts each found view to its field type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

/** Layout layout_add_group_sheet: the views the screen's code reads. */
public final class LayoutAddGroupSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView addMemberCount;
    @NonNull
    public final EditText etGroupName;
    @NonNull
    public final EditText etPeople;
    @NonNull
    public final ProgressBar pbCreate;
    @NonNull
    public final ProgressBar pbFooter;
    @NonNull
    public final RecyclerView rvPeople;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCreate;

    public LayoutAddGroupSheetBinding(LinearLayout rootView, TextView addMemberCount, EditText etGroupName, EditText etPeople, ProgressBar pbCreate, ProgressBar pbFooter, RecyclerView rvPeople, TextView tvCancel, TextView tvCreate) {
        this.rootView = rootView;
        this.addMemberCount = addMemberCount;
        this.etGroupName = etGroupName;
        this.etPeople = etPeople;
        this.pbCreate = pbCreate;
        this.pbFooter = pbFooter;
        this.rvPeople = rvPeople;
        this.tvCancel = tvCancel;
        this.tvCreate = tvCreate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddGroupSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddGroupSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. The attaching
        // just below needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_add_group_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddGroupSheetBinding bind(@NonNull View rootView) {
        // Each index in this array is the index read in the constructor call: addMemberCount is 0,
        // etGroupName is 1, and so on up to tvCreate at 7. Reordering one side without the other
        // swaps views or makes a cast fail.
        int[] ids = {R.id.addMemberCount, R.id.etGroupName, R.id.etPeople, R.id.pbCreate, R.id.pbFooter, R.id.rvPeople, R.id.tvCancel, R.id.tvCreate};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new LayoutAddGroupSheetBinding((LinearLayout) rootView, (TextView) views[0], (EditText) views[1], (EditText) views[2], (ProgressBar) views[3], (ProgressBar) views[4], (RecyclerView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
