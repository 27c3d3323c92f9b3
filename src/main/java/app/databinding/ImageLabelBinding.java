/*
 * Pairs an icon and a label with a root whose class depends on the caller-supplied variant;
 * getRoot casts rootView back according to that variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
    // 0 when the root is a LinearLayoutCompat, otherwise a ConstraintLayout
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    /**
     * Any ViewGroup is accepted and nothing checks it against variant. A mismatch, such as a
     * ConstraintLayout root with variant 0, compiles and only fails as ClassCastException when
     * getRoot runs.
     */
    public ImageLabelBinding(@NonNull ViewGroup rootView, @NonNull ImageView iconView,
            @NonNull TextView labelView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

}
