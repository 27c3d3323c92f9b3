/*
 * Inflates or wraps the sign-up layout and exposes its views as final fields under a ScrollView
 * root. Four text inputs, for username, email, password and confirmation, are each bound next to a
 * TextView for their error text; codeEditText has no such partner here. Both inflate overloads end
 * in bind, which looks up 18 child views in a fixed order and builds the binding only if every one
 * is found. In this layout loginBtn is a plain TextView, while signUp is the MaterialButton.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.elverel.app.util.InputEditText;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_sign_up: username, email, password, confirmation and promotion code, each with its error line.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView xiqLogo;

    @NonNull
    public final TextView loginHeading;

    @NonNull
    public final TextView salogan;

    @NonNull
    public final CardView signupCard;

    @NonNull
    public final InputEditText nameEditText;

    @NonNull
    public final TextView usernameError;

    @NonNull
    public final InputEditText emailEditText;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final InputEditText passwordEditText;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final InputEditText confirmPasswordEditText;

    @NonNull
    public final TextView confirmPasswordError;

    /**
     * The only InputEditText in this binding without a matching error TextView.
     */
    @NonNull
    public final InputEditText codeEditText;

    @NonNull
    public final MaterialButton signUp;

    /**
     * A TextView, not a button type, so only the plain View and TextView APIs are available on it
     * without a cast.
     */
    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView pipeSign;

    @NonNull
    public final TextView textViewTerms;

    /**
     * Stores each view as passed, with no lookup or null check; bind is what finds them all under
     * one root.
     */
    public FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull ImageView xiqLogo, @NonNull TextView loginHeading, @NonNull TextView salogan, @NonNull CardView signupCard, @NonNull InputEditText nameEditText, @NonNull TextView usernameError, @NonNull InputEditText emailEditText, @NonNull TextView emailError, @NonNull InputEditText passwordEditText, @NonNull TextView passwordError, @NonNull InputEditText confirmPasswordEditText, @NonNull TextView confirmPasswordError, @NonNull InputEditText codeEditText, @NonNull MaterialButton signUp, @NonNull TextView loginBtn, @NonNull TextView textViewPrivacy, @NonNull TextView pipeSign, @NonNull TextView textViewTerms) {
        this.rootView = rootView;
        this.xiqLogo = xiqLogo;
        this.loginHeading = loginHeading;
        this.salogan = salogan;
        this.signupCard = signupCard;
        this.nameEditText = nameEditText;
        this.usernameError = usernameError;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.passwordEditText = passwordEditText;
        this.passwordError = passwordError;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordError = confirmPasswordError;
        this.codeEditText = codeEditText;
        this.signUp = signUp;
        this.loginBtn = loginBtn;
        this.textViewPrivacy = textViewPrivacy;
        this.pipeSign = pipeSign;
        this.textViewTerms = textViewTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrowed to ScrollView, so callers reach scroll-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the inflated root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's own root, which bind needs;
        // with true it would return parent. Passing parent still lets the root's layout attributes
        // be resolved against it.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it still names the view that was not
        // found.
        int id;
        // A failed check breaks out of this labeled block to the shared error path; the block's
        // only normal exit is the return.
        missingId: {
            // Lookups follow field order; with several views missing, the first in this order is
            // the one reported, for example xiqLogo before emailEditText.
            id = R.id.xiqLogo;
            ImageView xiqLogo = ViewBindings.findChildViewById(rootView, id);
            if (xiqLogo == null) {
                break missingId;
            }

            id = R.id.loginHeading;
            TextView loginHeading = ViewBindings.findChildViewById(rootView, id);
            if (loginHeading == null) {
                break missingId;
            }

            id = R.id.salogan;
            TextView salogan = ViewBindings.findChildViewById(rootView, id);
            if (salogan == null) {
                break missingId;
            }

            id = R.id.signupCard;
            CardView signupCard = ViewBindings.findChildViewById(rootView, id);
            if (signupCard == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            InputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.usernameError;
            TextView usernameError = ViewBindings.findChildViewById(rootView, id);
            if (usernameError == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            InputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailError;
            TextView emailError = ViewBindings.findChildViewById(rootView, id);
            if (emailError == null) {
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

            // Looked up like every other view, so a layout without codeEditText fails binding just
            // as a missing required input would.
            id = R.id.codeEditText;
            InputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.signUp;
            MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.textViewPrivacy;
            TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrivacy == null) {
                break missingId;
            }

            id = R.id.pipeSign;
            TextView pipeSign = ViewBindings.findChildViewById(rootView, id);
            if (pipeSign == null) {
                break missingId;
            }

            id = R.id.textViewTerms;
            TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
            if (textViewTerms == null) {
                break missingId;
            }

            // The cast requires a ScrollView root; a layout with another root type throws
            // ClassCastException here.
            return new FragmentSignUpBinding((ScrollView) rootView, xiqLogo, loginHeading, salogan, signupCard, nameEditText, usernameError, emailEditText, emailError, passwordEditText, passwordError, confirmPasswordEditText, confirmPasswordError, codeEditText, signUp, loginBtn, textViewPrivacy, pipeSign, textViewTerms);
        }
        // getResourceName returns the "package:id/name" form, so a missing passwordError gives a
        // message ending in ":id/passwordError".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
