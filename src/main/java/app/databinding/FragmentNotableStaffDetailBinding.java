/*
 * Binds the fragment_notable_staff_detail layout, whose root is a ConstraintLayout, to typed
 * fields. Both inflate overloads end in bind, which looks up four children by id in a fixed order.
 * bind wraps the included one in a ProgressBinding and returns the binding, or throws on the first
 * id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for a ConstraintLayout with a header TextView, an included progress layout and a
 * RecyclerView. The included views are reached through pbFooter, not as fields here.
 */
public final class FragmentNotableStaffDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layNotableStaff;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final ProgressBinding pbFooter;

    @NonNull
    public final RecyclerView rvNotableStaff;

    public FragmentNotableStaffDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layNotableStaff,
            @NonNull TextView txt3, @NonNull ProgressBinding pbFooter,
            @NonNull RecyclerView rvNotableStaff) {
        this.rootView = rootView;
        this.layNotableStaff = layNotableStaff;
        this.txt3 = txt3;
        this.pbFooter = pbFooter;
        this.rvNotableStaff = rvNotableStaff;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotableStaffDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotableStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root; a parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_notable_staff_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentNotableStaffDetailBinding bind(@NonNull View rootView) {
        int id;
        // On a null result each step breaks out of this block with id holding the failed id, which
        // the throw then names. Example: if layNotableStaff and txt3 are found and pbFooter is
        // not, the message names the pbFooter id and rvNotableStaff is never looked up.
        missingId: {
            id = R.id.layNotableStaff;
            LinearLayout layNotableStaff = ViewBindings.findChildViewById(rootView, id);
            if (layNotableStaff == null) break missingId;
            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) break missingId;
            id = R.id.pbFooter;
            // Looked up as a plain View because only the ProgressBinding built from it is stored.
            View pbFooter = ViewBindings.findChildViewById(rootView, id);
            if (pbFooter == null) break missingId;
            id = R.id.rvNotableStaff;
            RecyclerView rvNotableStaff = ViewBindings.findChildViewById(rootView, id);
            if (rvNotableStaff == null) break missingId;
            // The cast to ConstraintLayout fails with ClassCastException if the root is of another
            // type.
            return new FragmentNotableStaffDetailBinding((ConstraintLayout) rootView, layNotableStaff, txt3, ProgressBinding.bind(pbFooter), rvNotableStaff);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
