/*
 * Binds the fragment_forgot_password layout to twelve typed fields. inflate creates the view tree
 * from the layout resource and passes its root to bind. bind looks up eleven child views one after
 * another, then builds the binding with the root cast to ScrollView. Each call to inflate or bind
 * repeats the lookups and returns a new binding object.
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
 * Binding for fragment_forgot_password: the email that the reset link goes to.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView xiqLogo;

    @NonNull
    public final TextView loginHeading;

    @NonNull
    public final TextView salogan;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final InputEditText emailEditText;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final MaterialButton resetPassword;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView pipeSign;

    @NonNull
    public final TextView textViewTerms;

    public FragmentForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageView back, @NonNull ImageView xiqLogo, @NonNull TextView loginHeading, @NonNull TextView salogan, @NonNull TextView forgotText, @NonNull InputEditText emailEditText, @NonNull TextView emailError, @NonNull MaterialButton resetPassword, @NonNull TextView textViewPrivacy, @NonNull TextView pipeSign, @NonNull TextView textViewTerms) {
        this.rootView = rootView;
        this.back = back;
        this.xiqLogo = xiqLogo;
        this.loginHeading = loginHeading;
        this.salogan = salogan;
        this.forgotText = forgotText;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.resetPassword = resetPassword;
        this.textViewPrivacy = textViewPrivacy;
        this.pipeSign = pipeSign;
        this.textViewTerms = textViewTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the inflated root itself while still
        // taking layout params from a non-null parent. The root is attached by hand only when
        // asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view throws NullPointerException naming its id; lookups stop at the first miss.
     */
    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on a miss it holds the id that failed and the code
        // after the block can name it.
        int id;
        // Any break skips the return and lands on the throw. The label and the String declared
        // after the block can both be called missingId because Java keeps labels in their own
        // namespace.
        missingId: {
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

            id = R.id.salogan;
            TextView salogan = ViewBindings.findChildViewById(rootView, id);
            if (salogan == null) {
                break missingId;
            }

            id = R.id.forgotText;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            // The field has the app's own InputEditText type, so the layout must use that class
            // for this id or the assignment fails with a ClassCastException.
            InputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailError;
            TextView emailError = ViewBindings.findChildViewById(rootView, id);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.resetPassword;
            MaterialButton resetPassword = ViewBindings.findChildViewById(rootView, id);
            if (resetPassword == null) {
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

            // Reached only when all eleven lookups succeeded. The arguments follow the constructor
            // order, which is also the lookup order here.
            return new FragmentForgotPasswordBinding((ScrollView) rootView, back, xiqLogo, loginHeading, salogan, forgotText, emailEditText, emailError, resetPassword, textViewPrivacy, pipeSign, textViewTerms);
        }
        // Worked case: if salogan is missing, id still holds R.id.salogan. getResourceName turns
        // it into a name of the form package:id/salogan, and the message is "Missing required view
        // with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
