/*
 * Inflates fragment_onboarding and binds its get-started button and two texts under a
 * ConstraintLayout root. bind makes two passes. It first checks all five ids with
 * ViewBindings.findChildViewById and throws a NullPointerException naming the first one missing.
 * It then fetches the same five again with findViewById and passes them to the public constructor,
 * which keeps three of them.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Layout fragment_onboarding, the intro: the get-started button and two texts. disclosureImage and
 * iconImage are accepted but not stored, so they are reachable only through the root.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton getStarted;

    public final TextView title;

    public final TextView tutsDesc;

    public FragmentOnboardingBinding(ConstraintLayout root, MaterialButton getStarted,
                            ImageView disclosureImage, ImageView iconImage,
                            TextView title, TextView tutsDesc) {
        this.root = root;
        this.getStarted = getStarted;
        this.title = title;
        this.tutsDesc = tutsDesc;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_onboarding, null, false));
    }

    public static FragmentOnboardingBinding bind(View rootView) {
        // All five ids are required even though only three end up in fields, so removing
        // disclosure_image or icon_image from the layout makes bind throw.
        int[] ids = {R.id.get_started, R.id.disclosure_image, R.id.icon_image, R.id.title, R.id.tuts_desc};
        // Checks run in the array's order and stop at the first absent id.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // findViewById's generic result is cast to each constructor parameter's type, so a view of
        // another type under one of these ids throws ClassCastException here, after the existence
        // check has passed.
        return new FragmentOnboardingBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.get_started),
                rootView.findViewById(R.id.disclosure_image), rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.tuts_desc));
    }

}
