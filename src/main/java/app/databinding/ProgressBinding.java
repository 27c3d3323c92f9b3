/*
 * Gives typed access to an included progress indicator: bind casts the given view and stores it,
 * and getRoot returns that same ProgressBar.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included progress layout: its root is the ProgressBar itself.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ProgressBar rootView;

    public ProgressBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    /**
     * A view of any other class makes the cast throw ClassCastException.
     */
    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        return new ProgressBinding((ProgressBar) rootView);
    }
}
