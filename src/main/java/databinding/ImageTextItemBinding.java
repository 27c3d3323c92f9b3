/*
 * Gathers the views of one filing row so they can be set without searching the layout again; the
 * caller looks each view up and passes it in, and getRoot returns the ConstraintLayout given as
 * rootView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for one SEC filing row (list_item_sec_filling); the adapter finds the views and builds it. */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imageView1;
    @NonNull public final TextView textViewSecFile;
    @NonNull public final TextView textViewSecName;

    /**
     * Views are matched by position only, so swapping the two TextView arguments compiles but puts
     * the file text and the name text in each other's views.
     */
    public ImageTextItemBinding(ConstraintLayout rootView, AppCompatImageView imageView1, TextView textViewSecFile, TextView textViewSecName, int layout) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textViewSecFile = textViewSecFile;
        this.textViewSecName = textViewSecName;
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }
}
