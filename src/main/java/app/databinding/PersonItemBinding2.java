/*
 * Holds the views of one person card as final fields so code can reach them without repeated
 * lookups. The binding is built only by passing every view to the constructor, which stores each
 * one; it has no bind or inflate step of its own. getRoot hands back root, the card's outer
 * LinearLayout, as the ViewBinding contract requires.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding for item_people, a person card of the people grids; people.PeopleAdapter looks up the views. */
public final class PersonItemBinding2 implements ViewBinding {
    /**
     * The card's outermost view and the one getRoot returns; itemLayout is held as a separate
     * field and is not the root.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final TextView btnFilter;
    @NonNull public final MaterialButton btnFollow;
    @NonNull public final MaterialButton btnUnFollow;
    @NonNull public final CheckBox cbSelect;
    @NonNull public final ImageView changed;
    @NonNull public final TextView companyName;
    @NonNull public final FrameLayout imageView1;
    @NonNull public final PersonalityGradientView imageViewTriangle;
    @NonNull public final ShapeableImageView ivPerson;
    @NonNull public final LinearLayout itemLayout;
    @NonNull public final ProgressBar pbFollow;
    @NonNull public final RelativeLayout rlFollow;
    @NonNull public final TextView tvCompanyName;
    @NonNull public final TextView tvDesig;
    @NonNull public final TextView tvPersonName;

    public PersonItemBinding2(LinearLayout root, TextView btnFilter, MaterialButton btnFollow, MaterialButton btnUnFollow,
            CheckBox cbSelect, ImageView changed, TextView companyName, FrameLayout imageView1,
            PersonalityGradientView imageViewTriangle, ShapeableImageView ivPerson, LinearLayout itemLayout,
            ProgressBar pbFollow, RelativeLayout rlFollow, TextView tvCompanyName, TextView tvDesig, TextView tvPersonName) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.btnFollow = btnFollow;
        this.btnUnFollow = btnUnFollow;
        this.cbSelect = cbSelect;
        this.changed = changed;
        this.companyName = companyName;
        this.imageView1 = imageView1;
        this.imageViewTriangle = imageViewTriangle;
        this.ivPerson = ivPerson;
        this.itemLayout = itemLayout;
        this.pbFollow = pbFollow;
        this.rlFollow = rlFollow;
        this.tvCompanyName = tvCompanyName;
        this.tvDesig = tvDesig;
        this.tvPersonName = tvPersonName;
    }

    /**
     * Returns the stored root unchanged, so each call gives the same LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
