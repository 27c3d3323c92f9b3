/*
 * Wraps the inflated activity_custom layout, whose root is itself the FragmentContainerView, so no
 * child lookup is needed. inflate builds the binding without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.R;

/**
 * Binding for activity_custom, the onboarding host: a single nav host fragment.
 */
public final class ActivityCustomBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    public ActivityCustomBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
        // The root is the nav host, so both fields hold the same object.
        this.navHostFragment = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and casts the result; a root of another type throws
        // ClassCastException.
        return new ActivityCustomBinding((FragmentContainerView) inflater.inflate(R.layout.activity_custom, null, false));
    }
}
