/*
 * Gives typed access to the views of the fragment_reset_password layout, rooted at a ScrollView: a
 * back image, two InputEditText fields, two error TextViews, a button and two more TextViews. Both
 * inflate overloads lead to bind, which finds the eight children in a fixed order. bind constructs
 * the binding only when each is present. The result is either a binding with every field set or a
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.elverel.app.util.InputEditText;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_reset_password: the new password and its confirmation.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView back;

    /**
     * Typed as the project's InputEditText rather than a framework EditText, so the lookup result
     * is assigned to that class.
     */
    @NonNull
    public final InputEditText passwordEditText;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final InputEditText confirmPasswordEditText;

    @NonNull
    public final TextView confirmPasswordError;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView textViewTerms;

    /**
     * Assigns the views as given and does no lookup or null check, so callers outside bind must
     * pass views of this layout in this order. The two InputEditText and the TextView parameters
     * can be swapped without a compile error.
     */
    public FragmentResetPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageView back, @NonNull InputEditText passwordEditText, @NonNull TextView passwordError, @NonNull InputEditText confirmPasswordEditText, @NonNull TextView confirmPasswordError, @NonNull MaterialButton loginBtn, @NonNull TextView textViewPrivacy, @NonNull TextView textViewTerms) {
        this.rootView = rootView;
        this.back = back;
        this.passwordEditText = passwordEditText;
        this.passwordError = passwordError;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordError = confirmPasswordError;
        this.loginBtn = loginBtn;
        this.textViewPrivacy = textViewPrivacy;
        this.textViewTerms = textViewTerms;
    }

    /**
     * Return type narrowed to ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root rather than the parent, and
        // a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        // A true attachToParent with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the id of the failed lookup is still set when a
        // break reaches the throw.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            InputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.passwordError;
            TextView passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.confirmPasswordEditText;
            InputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }

            id = R.id.confirmPasswordError;
            TextView confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordError == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.textViewPrivacy;
            TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrivacy == null) {
                break missingId;
            }

            id = R.id.textViewTerms;
            TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
            if (textViewTerms == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; casting to ScrollView throws
            // ClassCastException if the root is another type.
            return new FragmentResetPasswordBinding((ScrollView) rootView, back, passwordEditText, passwordError, confirmPasswordEditText, confirmPasswordError, loginBtn, textViewPrivacy, textViewTerms);
        }
        // Example: if back, passwordEditText and passwordError are found but
        // confirmPasswordEditText is not, id is that field's id and the message ends with its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
