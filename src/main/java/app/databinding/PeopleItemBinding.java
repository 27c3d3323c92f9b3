/*
 * Binds the layout_item_people_extend item. inflate looks up the gifSearchimage child and passes
 * the root ConstraintLayout as both rootView and parentLayout. getRoot delegates to getRootLayout,
 * which returns rootView whatever the variant. gifSearchimage and parentLayout are stored as
 * Object, so callers cast them to GifImageView and ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class PeopleItemBinding implements ViewBinding {
    // Layout variant; the only constructor sets 0
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Object gifSearchimage;

    @NonNull
    public final Object parentLayout;

    public PeopleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull GifImageView gifSearchimage, @NonNull ConstraintLayout parentLayout) {
        variant = 0;
        this.rootView = rootView;
        this.gifSearchimage = gifSearchimage;
        this.parentLayout = parentLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    @NonNull
    public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is inflated unattached
        // and then added with addView.
        View root = inflater.inflate(R.layout.layout_item_people_extend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.gifSearchimage;
            GifImageView gifSearchimage = ViewBindings.findChildViewById(root, id);
            if (gifSearchimage == null) {
                break missingId;
            }

            // parentLayout is the root, not a child, so it is cast rather than searched for;
            // findChildViewById only looks below the root.
            ConstraintLayout parentLayout = (ConstraintLayout) root;

            return new PeopleItemBinding(parentLayout, gifSearchimage, parentLayout);
        }
        // Reached only when gifSearchimage, the single lookup in this method, is absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
