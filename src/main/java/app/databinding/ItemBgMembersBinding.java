/*
 * Inflates or wraps the item_bg_members layout under a LinearLayout root and exposes five child
 * views as final fields. Inflate ends in bind, which fetches the views by id from a table and
 * builds the binding only when all five are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

/** Layout item_bg_members: the views the screen's code reads. */
public final class ItemBgMembersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView cardViewMain;
    @NonNull
    public final ImageView info;
    @NonNull
    public final RecyclerView rvDoers;
    @NonNull
    public final TextView tvDoers;
    @NonNull
    public final TextView tvMore;

    public ItemBgMembersBinding(LinearLayout rootView, CardView cardViewMain, ImageView info, RecyclerView rvDoers, TextView tvDoers, TextView tvMore) {
        this.rootView = rootView;
        this.cardViewMain = cardViewMain;
        this.info = info;
        this.rvDoers = rvDoers;
        this.tvDoers = tvDoers;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBgMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBgMembersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the item's own root for bind. parent, when
        // given, still supplies layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_bg_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBgMembersBinding bind(@NonNull View rootView) {
        // The order of this array fixes the indices used by the casts below. Index 2 must stay
        // rvDoers to become the RecyclerView argument, so reordering ids means reordering the
        // casts.
        int[] ids = {R.id.cardViewMain, R.id.info, R.id.rvDoers, R.id.tvDoers, R.id.tvMore};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throws on the first miss; if rvDoers were absent, indices 0 and 1 would already be
            // filled and the message would end in ":id/rvDoers".
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast checks the found view's type; a view of another class under one of these ids,
        // or a non-LinearLayout root, throws ClassCastException.
        return new ItemBgMembersBinding((LinearLayout) rootView, (CardView) views[0], (ImageView) views[1], (RecyclerView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
