/*
 * Binds the edit_reason_dailog layout to typed fields, so screen code can reach its eight child
 * views without looking them up. Both inflate overloads lead into bind. bind finds each child by
 * id in a fixed order and stops with a NullPointerException naming the first id it cannot find.
 * Otherwise it hands the found views to the constructor. The returned object keeps the root
 * LinearLayout and those views for as long as the caller holds it.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;
import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** Layout edit_reason_dailog: the views the screen's code reads. */
public final class EditReasonDailogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView addReasonTxt;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView imageViewCancel;
    @NonNull
    public final PersonalityGradientView imageViewTriangle;
    @NonNull
    public final ShapeableImageView ivPerson;
    @NonNull
    public final TextView name;
    @NonNull
    public final MaterialButton proceed;
    @NonNull
    public final EditText reasonBox;

    public EditReasonDailogBinding(LinearLayout rootView, TextView addReasonTxt, TextView cancel, ImageView imageViewCancel, PersonalityGradientView imageViewTriangle, ShapeableImageView ivPerson, TextView name, MaterialButton proceed, EditText reasonBox) {
        this.rootView = rootView;
        this.addReasonTxt = addReasonTxt;
        this.cancel = cancel;
        this.imageViewCancel = imageViewCancel;
        this.imageViewTriangle = imageViewTriangle;
        this.ivPerson = ivPerson;
        this.name = name;
        this.proceed = proceed;
        this.reasonBox = reasonBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static EditReasonDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditReasonDailogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. attachToRoot
        // stays false and addView runs separately, so bind always receives the inflated layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.edit_reason_dailog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditReasonDailogBinding bind(@NonNull View rootView) {
        // The order of these ids must match the casts below, because views[i] holds the child for
        // ids[i]. For example, views[3] is cast to PersonalityGradientView because ids[3] is
        // imageView_triangle. Reordering one list without the other gives a ClassCastException or
        // a field bound to the wrong view.
        int[] ids = {R.id.addReasonTxt, R.id.cancel, R.id.imageView_cancel, R.id.imageView_triangle, R.id.ivPerson, R.id.name, R.id.proceed, R.id.reasonBox};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the missing child's resource, so a layout without reasonBox
                // fails here at bind time rather than later when the field is used.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new EditReasonDailogBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (ImageView) views[2], (PersonalityGradientView) views[3], (ShapeableImageView) views[4], (TextView) views[5], (MaterialButton) views[6], (EditText) views[7]);
    }
}
