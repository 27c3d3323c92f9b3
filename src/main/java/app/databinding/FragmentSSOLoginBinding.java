/*
 * Inflates or wraps the single sign-on layout and exposes its views as final fields, with the
 * ScrollView root returned by getRoot. Both inflate overloads end in bind, which looks up ten
 * child views in a fixed order before calling the constructor, so a binding object is built only
 * once every view has been found. The one-argument inflate passes no parent and never attaches.
 * The three-argument form inflates against the parent and attaches the result itself. Fields are
 * set once in the constructor and never reassigned.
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
 * Binding for fragment_s_s_o_login: the single sign-on screen (work email, log-in button, error line).
 */
public final class FragmentSSOLoginBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView xiqLogo;

    @NonNull
    public final TextView loginHeading;

    @NonNull
    public final CardView card;

    @NonNull
    public final InputEditText emailEditText;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView pipeSign;

    @NonNull
    public final TextView textViewTerms;

    /**
     * Stores the views as given, with no lookups or checks; bind is the path that finds each of
     * them under a single inflated root.
     */
    public FragmentSSOLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView back, @NonNull ImageView xiqLogo, @NonNull TextView loginHeading, @NonNull CardView card, @NonNull InputEditText emailEditText, @NonNull TextView emailError, @NonNull MaterialButton loginBtn, @NonNull TextView textViewPrivacy, @NonNull TextView pipeSign, @NonNull TextView textViewTerms) {
        this.rootView = rootView;
        this.back = back;
        this.xiqLogo = xiqLogo;
        this.loginHeading = loginHeading;
        this.card = card;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.loginBtn = loginBtn;
        this.textViewPrivacy = textViewPrivacy;
        this.pipeSign = pipeSign;
        this.textViewTerms = textViewTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The return type is narrowed to ScrollView, so callers get the concrete root without a
        // cast.
        return rootView;
    }

    @NonNull
    public static FragmentSSOLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSSOLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root; with true
        // LayoutInflater would return the parent, and bind would then search the wrong view. The
        // parent is still passed so the root's layout attributes are resolved against it.
        View root = inflater.inflate(R.layout.fragment_s_s_o_login, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentSSOLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        // Every failed check breaks out of this labeled block to the shared error code below; the
        // block ends in a return, so that code runs only after a miss.
        missingId: {
            // Lookups run in field order; if several views are missing, the first in this order
            // (back before loginBtn, for example) is the one reported.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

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

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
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

            // The cast requires the layout's root to be a ScrollView; any other root type throws
            // ClassCastException here rather than the NullPointerException below.
            return new FragmentSSOLoginBinding((ScrollView) rootView, back, xiqLogo, loginHeading, card, emailEditText, emailError, loginBtn, textViewPrivacy, pipeSign, textViewTerms);
        }
        // getResourceName yields the full "package:id/name" form, so a missing back view produces
        // a message ending in ":id/back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
