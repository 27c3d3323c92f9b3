/*
 * Gives typed access to the views of the fragment_o_t_p_code layout, rooted at a ScrollView: a
 * back image, the code field, a counter, a submit button and three more TextViews. Both inflate
 * overloads route through bind, which looks up the seven children in a fixed order. bind
 * constructs the binding only when all are found. Callers receive either a complete binding or a
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_o_t_p_code: the verification code field, the expiry counter, submit and resend.
 */
public final class FragmentOTPCodeBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText otpView;

    @NonNull
    public final TextView counter;

    @NonNull
    public final MaterialButton submit;

    @NonNull
    public final TextView resendEmail;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView textViewTerms;

    /**
     * Assigns fields without lookups or null checks; bind is the path that guarantees each
     * argument was found in this layout.
     */
    public FragmentOTPCodeBinding(@NonNull ScrollView rootView, @NonNull ImageView back, @NonNull EditText otpView, @NonNull TextView counter, @NonNull MaterialButton submit, @NonNull TextView resendEmail, @NonNull TextView textViewPrivacy, @NonNull TextView textViewTerms) {
        this.rootView = rootView;
        this.back = back;
        this.otpView = otpView;
        this.counter = counter;
        this.submit = submit;
        this.resendEmail = resendEmail;
        this.textViewPrivacy = textViewPrivacy;
        this.textViewTerms = textViewTerms;
    }

    /**
     * Return type narrowed to ScrollView, so scroll methods can be called on the root without
     * casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOTPCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created with no parent and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOTPCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params for that parent,
        // while inflate still returns the root itself and not the parent.
        View root = inflater.inflate(R.layout.fragment_o_t_p_code, parent, false);
        // The root is added to the parent only when asked; a true flag with a null parent fails on
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentOTPCodeBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives each break to the
        // throw after it.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.otpView;
            EditText otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.submit;
            MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.resendEmail;
            TextView resendEmail = ViewBindings.findChildViewById(rootView, id);
            if (resendEmail == null) {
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

            // Reached only after all seven lookups succeed; the cast to ScrollView fails with
            // ClassCastException if the layout root has another type.
            return new FragmentOTPCodeBinding((ScrollView) rootView, back, otpView, counter, submit, resendEmail, textViewPrivacy, textViewTerms);
        }
        // Example: if back and otpView are found but counter is not, the break leaves id set to
        // the counter id, and getResourceName turns it into the full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
