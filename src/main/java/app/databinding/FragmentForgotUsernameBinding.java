/*
 * Binds the fragment_forgot_username layout, which needs only a back image and one text view under
 * a ScrollView root. inflate creates the view tree, and bind finds both children or throws, naming
 * the missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_forgot_username: the help text with its contact-support link.
 */
public final class FragmentForgotUsernameBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView forgotText;

    public FragmentForgotUsernameBinding(@NonNull ScrollView rootView, @NonNull ImageView back, @NonNull TextView forgotText) {
        this.rootView = rootView;
        this.back = back;
        this.forgotText = forgotText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params. When
        // attachToParent is true the root is added afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_forgot_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentForgotUsernameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run back first, then forgotText. If both are missing, only back is reported,
            // because the block is left at the first failure.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.forgotText;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            return new FragmentForgotUsernameBinding((ScrollView) rootView, back, forgotText);
        }
        // Runs only after a break from the labelled block, when id holds the failed lookup. It
        // turns that id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
