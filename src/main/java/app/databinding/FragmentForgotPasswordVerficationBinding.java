/*
 * Binds the fragment_forgot_password_verfication layout. inflate builds the view tree and hands it
 * to bind, which finds five child views in a fixed order under the ScrollView root. bind returns
 * them in a new binding, or throws if any is absent. The fields are final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_forgot_password_verfication: the message shown after a reset mail or a new password.
 */
public final class FragmentForgotPasswordVerficationBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView loginHeading;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final MaterialButton resetPassword;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView textViewTerms;

    /**
     * Keeps each argument as given. The constructor checks nothing, so whether the fields are
     * non-null depends on the caller; bind passes only views it has found.
     */
    public FragmentForgotPasswordVerficationBinding(@NonNull ScrollView rootView, @NonNull TextView loginHeading, @NonNull TextView forgotText, @NonNull MaterialButton resetPassword, @NonNull TextView textViewPrivacy, @NonNull TextView textViewTerms) {
        this.rootView = rootView;
        this.loginHeading = loginHeading;
        this.forgotText = forgotText;
        this.resetPassword = resetPassword;
        this.textViewPrivacy = textViewPrivacy;
        this.textViewTerms = textViewTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordVerficationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordVerficationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens on the next line and needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forgot_password_verfication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentForgotPasswordVerficationBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so the throw after the labelled block can report
        // whichever lookup broke out. If resetPassword is missing, for example, the first two
        // lookups succeed and the message names resetPassword.
        int id;
        missingId: {
            id = R.id.loginHeading;
            TextView loginHeading = ViewBindings.findChildViewById(rootView, id);
            if (loginHeading == null) {
                break missingId;
            }

            id = R.id.forgotText;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            id = R.id.resetPassword;
            // The field is typed as MaterialButton, so a plain Button under this id would fail the
            // implicit cast on assignment.
            MaterialButton resetPassword = ViewBindings.findChildViewById(rootView, id);
            if (resetPassword == null) {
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

            // The root cast requires the layout's top view to be a ScrollView.
            return new FragmentForgotPasswordVerficationBinding((ScrollView) rootView, loginHeading, forgotText, resetPassword, textViewPrivacy, textViewTerms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
