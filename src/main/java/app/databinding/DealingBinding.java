/*
 * Wraps the views of the dealing_recycler_view_layout screen in one of two shapes. Each
 * constructor fixes variant, and getRoot reads it to cast rootView back to the matching layout
 * class. rootView, rvTips and tvDealing are stored as Object, so callers must check variant before
 * casting them. inflate builds only the variant 0 shape, looking up three child ids in order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

public final class DealingBinding implements ViewBinding {
    // 0 when the root is a ConstraintLayout, 1 when it is a LinearLayoutCompat
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object rvTips;

    @NonNull
    public final TextView titleEngaging;

    @NonNull
    public final Object tvDealing;

    public DealingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvTips, @NonNull TextView titleEngaging,
            @NonNull TextView tvDealing) {
        variant = 0;
        this.rootView = rootView;
        this.rvTips = rvTips;
        this.titleEngaging = titleEngaging;
        this.tvDealing = tvDealing;
    }

    /**
     * Variant 1: rvTips is an ImageView and tvDealing a CardView, so casts written for
     * variant 0 throw ClassCastException. tvDealing comes before titleEngaging here.
     */
    public DealingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView rvTips, @NonNull CardView tvDealing,
            @NonNull TextView titleEngaging) {
        variant = 1;
        this.rootView = rootView;
        this.rvTips = rvTips;
        this.tvDealing = tvDealing;
        this.titleEngaging = titleEngaging;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Any variant other than 0 takes the default branch, so that cast must match the
        // LinearLayoutCompat stored by the second constructor.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayoutCompat) rootView;
        }
    }

    @NonNull
    public static DealingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
        // while still returning the layout's own root. That root is then added by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dealing_recycler_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each failed lookup breaks out of this block with id still set to that view. For example,
        // an absent titleEngaging throws naming R.id.titleEngaging, and tvDealing is never
        // searched.
        missingId: {
            id = R.id.rvTips;
            RecyclerView rvTips = ViewBindings.findChildViewById(root, id);
            if (rvTips == null) {
                break missingId;
            }

            id = R.id.titleEngaging;
            TextView titleEngaging = ViewBindings.findChildViewById(root, id);
            if (titleEngaging == null) {
                break missingId;
            }

            id = R.id.tvDealing;
            TextView tvDealing = ViewBindings.findChildViewById(root, id);
            if (tvDealing == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new DealingBinding((ConstraintLayout) root, rvTips, titleEngaging,
                    tvDealing);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
