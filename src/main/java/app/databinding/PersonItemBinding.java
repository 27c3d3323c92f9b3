/*
 * Holds a person's name label, a filter label and the portrait with its gradient view. It does no
 * inflation or lookup; the caller passes in the views it has found.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout_top_people, one person of a spotlight widget. PeopleAdapter looks the views up and
 * passes the root LinearLayout twice; cbSelect, imageView1 and the second root are not stored.
 */
public final class PersonItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final PersonalityGradientView imageViewTriangle;

    @NonNull
    public final ShapeableImageView ivPerson;

    @NonNull
    public final TextView tvPersonName;

    /**
     * Parameters must come in this order. btnFilter and tvPersonName are both TextViews, so
     * swapping them would compile and bind each field to the other's view.
     */
    public PersonItemBinding(@NonNull LinearLayout root,
            @NonNull TextView btnFilter,
            @NonNull CheckBox cbSelect,
            @NonNull FrameLayout imageView1,
            @NonNull PersonalityGradientView imageViewTriangle,
            @NonNull ShapeableImageView ivPerson,
            @NonNull LinearLayout rowLayout,
            @NonNull TextView tvPersonName) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.imageViewTriangle = imageViewTriangle;
        this.ivPerson = ivPerson;
        this.tvPersonName = tvPersonName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

