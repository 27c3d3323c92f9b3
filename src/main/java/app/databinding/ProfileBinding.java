/*
 * inflate builds fragment_account_settings with no parent and hands the root to bind. bind
 * resolves thirteen child ids in array order, throws on the first one missing, then casts each
 * view by its index into the constructor. The view at index 11 is an include and becomes a nested
 * SearchIncludeBinding, while every other view is stored as its cast widget. getRoot returns the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.util.InputEditText;

/**
 * Binding for fragment_account_settings (the account settings screen): the name and email fields
 * with their errors, the avatar, the notification switch row and the save button.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionTermsCondition;

    @NonNull
    public final TextView emailEdit;

    @NonNull
    public final InputEditText emailEditText;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final TextView emailSupport;

    @NonNull
    public final MaterialCardView emailText;

    @NonNull
    public final TextView imagePicker;

    @NonNull
    public final InputEditText nameEditText;

    @NonNull
    public final TextView passwordEdit;

    @NonNull
    public final ShapeableImageView profileImage;

    @NonNull
    public final MaterialButton saveBtn;

    /**
     * A SearchIncludeBinding built by bind from the include's root view, not a switch widget.
     */
    @NonNull
    public final SearchIncludeBinding switchBtn;

    @NonNull
    public final TextView usernameError;

    /**
     * Arguments are positional and most are TextView, so swapping two compiles but binds the wrong
     * view. Callers must follow this exact order (the ids' alphabetical order).
     */
    public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTermsCondition,
            @NonNull TextView emailEdit, @NonNull InputEditText emailEditText, @NonNull TextView emailError,
            @NonNull TextView emailSupport, @NonNull MaterialCardView emailText, @NonNull TextView imagePicker,
            @NonNull InputEditText nameEditText, @NonNull TextView passwordEdit,
            @NonNull ShapeableImageView profileImage, @NonNull MaterialButton saveBtn,
            @NonNull SearchIncludeBinding switchBtn, @NonNull TextView usernameError) {
        this.rootView = rootView;
        this.actionTermsCondition = actionTermsCondition;
        this.emailEdit = emailEdit;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.emailSupport = emailSupport;
        this.emailText = emailText;
        this.imagePicker = imagePicker;
        this.nameEditText = nameEditText;
        this.passwordEdit = passwordEdit;
        this.profileImage = profileImage;
        this.saveBtn = saveBtn;
        this.switchBtn = switchBtn;
        this.usernameError = usernameError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the root unattached, without LayoutParams derived from
        // a parent.
        return bind(inflater.inflate(R.layout.fragment_account_settings, null, false));
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View root) {
        // Index order here must match the constructor order after root: views[0] goes to
        // actionTermsCondition, views[11] to switchBtn and views[12] to usernameError. Adding an
        // id in the middle shifts all later indices.
        int[] ids = {R.id.actionTermsCondition, R.id.emailEdit, R.id.emailEditText, R.id.emailError, R.id.emailSupport,
                R.id.emailText, R.id.imagePicker, R.id.nameEditText, R.id.passwordEdit, R.id.profileImage, R.id.saveBtn,
                R.id.switchBtn, R.id.usernameError};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop stops at the first missing id. Without emailError it throws at i = 3 naming
            // that id, and emailSupport onward are never searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts happen only after all thirteen lookups succeed, so a view of the wrong class
        // throws ClassCastException here, not the missing-id error. The root must be a
        // ConstraintLayout.
        return new ProfileBinding((ConstraintLayout) root, (TextView) views[0], (TextView) views[1], (InputEditText) views[2],
                (TextView) views[3], (TextView) views[4], (MaterialCardView) views[5], (TextView) views[6],
                (InputEditText) views[7], (TextView) views[8], (ShapeableImageView) views[9], (MaterialButton) views[10],
                SearchIncludeBinding.bind(views[11]), (TextView) views[12]);
    }
}
