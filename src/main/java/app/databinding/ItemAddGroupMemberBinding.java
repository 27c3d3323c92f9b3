/*
 * Holds the views of one add-group-member item as final fields under a CardView root. It has only
 * a constructor and getRoot, with no inflate or bind method, so the code creating it must find
 * each view itself and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.imageview.ShapeableImageView;

/** Layout item_add_group_member: a followed person in the add-group sheet; AddGroupMemberAdapter looks up the views. */
public final class ItemAddGroupMemberBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final FrameLayout imageView1;
    @NonNull public final PersonalityGradientView imageViewTriangle;
    @NonNull public final ShapeableImageView ivPerson;
    @NonNull public final LinearLayoutCompat llMain;
    @NonNull public final AppCompatTextView tvAddGroupMember;
    @NonNull public final TextView tvDesignation;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvSubTitle;

    public ItemAddGroupMemberBinding(CardView rootView, FrameLayout imageView1, PersonalityGradientView imageViewTriangle,
            ShapeableImageView ivPerson, LinearLayoutCompat llMain, AppCompatTextView tvAddGroupMember, TextView tvDesignation,
            TextView tvName, TextView tvSubTitle) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageViewTriangle = imageViewTriangle;
        this.ivPerson = ivPerson;
        this.llMain = llMain;
        this.tvAddGroupMember = tvAddGroupMember;
        this.tvDesignation = tvDesignation;
        this.tvName = tvName;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CardView root through the wider View type.
        return rootView;
    }
}
