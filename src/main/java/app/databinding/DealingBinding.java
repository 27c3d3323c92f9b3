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

/**
 * Binds one of two layouts. variant records which constructor ran, and the Object fields must be
 * cast to the types that constructor takes.
 */
public final class DealingBinding implements ViewBinding {
    // 0 when the root is a ConstraintLayout, 1 when it is a LinearLayoutCompat
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object contentView;

    @NonNull
    public final TextView tipsView;

    @NonNull
    public final Object titleView;

    public DealingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView contentView, @NonNull TextView tipsView,
            @NonNull TextView titleView) {
        variant = 0;
        this.rootView = rootView;
        this.contentView = contentView;
        this.tipsView = tipsView;
        this.titleView = titleView;
    }

    /**
     * Variant 1: contentView is an ImageView and titleView a CardView, so casts written for
     * variant 0 throw ClassCastException. titleView comes before tipsView here.
     */
    public DealingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView contentView, @NonNull CardView titleView,
            @NonNull TextView tipsView) {
        variant = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.tipsView = tipsView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Any variant other than 0 is cast as LinearLayoutCompat.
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
        // Inflated with attachToParent false so the returned view is the layout root, with parent
        // only supplying LayoutParams. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dealing_recycler_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup so the exception names the first view not found. The root
        // is already attached at this point when attachToParent was true.
        int id;
        missingId: {
            id = R.id.rvTips;
            RecyclerView contentView = ViewBindings.findChildViewById(root, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.titleEngaging;
            TextView tipsView = ViewBindings.findChildViewById(root, id);
            if (tipsView == null) {
                break missingId;
            }

            id = R.id.tvDealing;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }

            // Only variant 0 is produced here, so the layout root must be a ConstraintLayout.
            return new DealingBinding((ConstraintLayout) root, contentView, tipsView,
                    titleView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
