/*
 * Binds the fragment_login layout to twenty-three typed fields. inflate creates the view tree
 * under a ScrollView root, and bind looks up twenty-two children by id in a fixed order, then
 * passes them with the root to the constructor. A labelled block exits at the first lookup that
 * fails, and the id left in a local variable names the missing view in a NullPointerException. The
 * field declarations do not follow the same order as the constructor parameters and lookups.
 * Callers must therefore follow the constructor's parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;
import com.elverel.app.util.InputEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_login: the login card (remembered profile or email entry, password, remember-me, forgot links, log-in and SSO buttons) and the sign-up, privacy and terms links.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CardView loginCard;

    @NonNull
    public final ImageView xiqLogo;

    @NonNull
    public final TextView loginHeading;

    @NonNull
    public final TextView loginSalogan;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView enterEmail;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout.
     */
    @NonNull
    public final Group emailGroup;

    @NonNull
    public final InputEditText emailEditText;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final EditText passwordEditText;

    /**
     * Declared here next to passwordEditText, but the constructor takes emailText and passwordText
     * as its last two arguments, after textViewTerms.
     */
    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final CheckBox rememberMe;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final MaterialButton loginWithSSO;

    @NonNull
    public final TextView signUp;

    @NonNull
    public final TextView textViewPrivacy;

    @NonNull
    public final TextView pipeSign;

    @NonNull
    public final TextView textViewTerms;

    /**
     * Twenty-three parameters, several of the same type, are assigned by position. Swapping two
     * TextView arguments, such as emailText and passwordText, still compiles but binds the wrong
     * views.
     */
    public FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull CardView loginCard, @NonNull ImageView xiqLogo, @NonNull TextView loginHeading, @NonNull TextView loginSalogan, @NonNull CardView imageCard, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView enterEmail, @NonNull Group emailGroup, @NonNull InputEditText emailEditText, @NonNull TextView emailError, @NonNull EditText passwordEditText, @NonNull CheckBox rememberMe, @NonNull TextView forgotText, @NonNull MaterialButton loginBtn, @NonNull MaterialButton loginWithSSO, @NonNull TextView signUp, @NonNull TextView textViewPrivacy, @NonNull TextView pipeSign, @NonNull TextView textViewTerms, @NonNull TextView emailText, @NonNull TextView passwordText) {
        this.rootView = rootView;
        this.loginCard = loginCard;
        this.xiqLogo = xiqLogo;
        this.loginHeading = loginHeading;
        this.loginSalogan = loginSalogan;
        this.imageCard = imageCard;
        this.image = image;
        this.name = name;
        this.enterEmail = enterEmail;
        this.emailGroup = emailGroup;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.passwordEditText = passwordEditText;
        this.rememberMe = rememberMe;
        this.forgotText = forgotText;
        this.loginBtn = loginBtn;
        this.loginWithSSO = loginWithSSO;
        this.signUp = signUp;
        this.textViewPrivacy = textViewPrivacy;
        this.pipeSign = pipeSign;
        this.textViewTerms = textViewTerms;
        this.emailText = emailText;
        this.passwordText = passwordText;
    }

    /**
     * Returns ScrollView rather than View, a covariant override of ViewBinding.getRoot, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so no layout params come from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the root itself is returned and parent is used only
        // for layout params. The next step adds the root when requested, and throws a
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // id is set before every lookup and read only after the labelled block, so at the throw it
        // holds the first id whose view was not found.
        int id;
        // Any break jumps to the throw below; the return at the end is reached only if all
        // twenty-two lookups succeed.
        missingId: {
            id = R.id.loginCard;
            CardView loginCard = ViewBindings.findChildViewById(rootView, id);
            if (loginCard == null) {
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

            id = R.id.loginSalogan;
            TextView loginSalogan = ViewBindings.findChildViewById(rootView, id);
            if (loginSalogan == null) {
                break missingId;
            }

            id = R.id.imageCard;
            CardView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.enterEmail;
            TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
            if (enterEmail == null) {
                break missingId;
            }

            id = R.id.emailGroup;
            Group emailGroup = ViewBindings.findChildViewById(rootView, id);
            if (emailGroup == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            // InputEditText is the app's own class; the layout must use it for this id or the
            // assignment fails with a ClassCastException.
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
            // A plain EditText is enough for the password field, while the email field above needs
            // the InputEditText subclass.
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.rememberMe;
            CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
            if (rememberMe == null) {
                break missingId;
            }

            id = R.id.forgotText;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginWithSSO;
            MaterialButton loginWithSSO = ViewBindings.findChildViewById(rootView, id);
            if (loginWithSSO == null) {
                break missingId;
            }

            id = R.id.signUp;
            TextView signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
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

            // emailText and passwordText are looked up last, after the footer links. This matches
            // their place at the end of the constructor call, not their place among the fields.
            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.passwordText;
            TextView passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            // The cast requires a ScrollView root. The argument order must match the constructor
            // exactly, because a mix-up between views of the same type would not be caught at
            // compile time.
            return new FragmentLoginBinding((ScrollView) rootView, loginCard, xiqLogo, loginHeading, loginSalogan, imageCard, image, name, enterEmail, emailGroup, emailEditText, emailError, passwordEditText, rememberMe, forgotText, loginBtn, loginWithSSO, signUp, textViewPrivacy, pipeSign, textViewTerms, emailText, passwordText);
        }
        // Worked case: if only rememberMe is missing, the first twelve lookups pass and id is
        // R.id.rememberMe at the break. The message then ends with that id's resource name, in
        // package:id/rememberMe form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
