/*
 * Inflates or wraps the item_dorne_rex layout under a CardView root and exposes 23 child views as
 * final fields. These include four numbered sets of CardView, ShapeableImageView and
 * PersonalityGradientView. Both inflate forms end in bind, which looks the views up from an id
 * table in one loop and passes them by index to the constructor. The lookup stops at the first
 * missing id and throws, so a binding is built only when all 23 views are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.imageview.ShapeableImageView;

/** Layout item_dorne_rex: the views the screen's code reads. */
public final class ItemDorneRexBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    /**
     * A child card separate from rootView, which is itself a CardView.
     */
    @NonNull
    public final CardView card;
    @NonNull
    public final CardView card2;
    @NonNull
    public final CardView card3;
    @NonNull
    public final CardView card4;
    @NonNull
    public final CompanyGradientView cgvBuyer;
    @NonNull
    public final LinearLayout cvMain;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogo1;
    @NonNull
    public final ImageView ivLogo2;
    @NonNull
    public final ShapeableImageView ivPerson;
    @NonNull
    public final ShapeableImageView ivPerson2;
    @NonNull
    public final ShapeableImageView ivPerson3;
    @NonNull
    public final ShapeableImageView ivPerson4;
    @NonNull
    public final ImageView ivRename;
    @NonNull
    public final TextView matchMembers;
    @NonNull
    public final PersonalityGradientView pgPerson;
    @NonNull
    public final PersonalityGradientView pgPerson2;
    @NonNull
    public final PersonalityGradientView pgPerson3;
    @NonNull
    public final PersonalityGradientView pgPerson4;
    @NonNull
    public final LinearLayout rlPersons;
    @NonNull
    public final TextView tvMembers;
    @NonNull
    public final TextView tvName;

    /**
     * Stores the arguments as given; no lookups or null checks run here.
     */
    public ItemDorneRexBinding(CardView rootView, CardView card, CardView card2, CardView card3, CardView card4, CompanyGradientView cgvBuyer, LinearLayout cvMain, ImageView ivDelete, ImageView ivLogo, ImageView ivLogo1, ImageView ivLogo2, ShapeableImageView ivPerson, ShapeableImageView ivPerson2, ShapeableImageView ivPerson3, ShapeableImageView ivPerson4, ImageView ivRename, TextView matchMembers, PersonalityGradientView pgPerson, PersonalityGradientView pgPerson2, PersonalityGradientView pgPerson3, PersonalityGradientView pgPerson4, LinearLayout rlPersons, TextView tvMembers, TextView tvName) {
        this.rootView = rootView;
        this.card = card;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.cgvBuyer = cgvBuyer;
        this.cvMain = cvMain;
        this.ivDelete = ivDelete;
        this.ivLogo = ivLogo;
        this.ivLogo1 = ivLogo1;
        this.ivLogo2 = ivLogo2;
        this.ivPerson = ivPerson;
        this.ivPerson2 = ivPerson2;
        this.ivPerson3 = ivPerson3;
        this.ivPerson4 = ivPerson4;
        this.ivRename = ivRename;
        this.matchMembers = matchMembers;
        this.pgPerson = pgPerson;
        this.pgPerson2 = pgPerson2;
        this.pgPerson3 = pgPerson3;
        this.pgPerson4 = pgPerson4;
        this.rlPersons = rlPersons;
        this.tvMembers = tvMembers;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Narrowed to CardView so callers get the root's card type without a cast.
        return rootView;
    }

    @NonNull
    public static ItemDorneRexBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDorneRexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item root that bind searches; with true
        // it would return parent. A true attachToParent needs a non-null parent, as addView is
        // called on it.
        View root = inflater.inflate(R.layout.item_dorne_rex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDorneRexBinding bind(@NonNull View rootView) {
        // Array position is the contract with the constructor call below. card to card4 are 0 to
        // 3, cgvBuyer 4, cvMain 5, ivDelete 6, ivLogo to ivLogo2 7 to 9, and ivPerson to ivPerson4
        // 10 to 13. ivRename is 14, matchMembers 15, pgPerson to pgPerson4 16 to 19, rlPersons 20,
        // tvMembers 21 and tvName 22. Inserting an id shifts every later index.
        int[] ids = {R.id.card, R.id.card2, R.id.card3, R.id.card4, R.id.cgvBuyer, R.id.cvMain, R.id.ivDelete, R.id.ivLogo, R.id.ivLogo1, R.id.ivLogo2, R.id.ivPerson, R.id.ivPerson2, R.id.ivPerson3, R.id.ivPerson4, R.id.ivRename, R.id.matchMembers, R.id.pgPerson, R.id.pgPerson2, R.id.pgPerson3, R.id.pgPerson4, R.id.rlPersons, R.id.tvMembers, R.id.tvName};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first null aborts the loop; a missing ivRename, for instance, throws after 14
            // views were found, with a message ending in ":id/ivRename".
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Every cast checks the view's class, and the root cast requires a CardView; any mismatch
        // throws ClassCastException rather than the NullPointerException above.
        return new ItemDorneRexBinding((CardView) rootView, (CardView) views[0], (CardView) views[1], (CardView) views[2], (CardView) views[3], (CompanyGradientView) views[4], (LinearLayout) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9], (ShapeableImageView) views[10], (ShapeableImageView) views[11], (ShapeableImageView) views[12], (ShapeableImageView) views[13], (ImageView) views[14], (TextView) views[15], (PersonalityGradientView) views[16], (PersonalityGradientView) views[17], (PersonalityGradientView) views[18], (PersonalityGradientView) views[19], (LinearLayout) views[20], (TextView) views[21], (TextView) views[22]);
    }
}
