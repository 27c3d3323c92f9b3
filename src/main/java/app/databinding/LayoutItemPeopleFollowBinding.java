/*
 * Inflates or wraps a person follow card, with typed access to its name, designation and company
 * labels, the portrait with its gradient view, a filter label and separate follow and unfollow
 * buttons. inflate creates the view tree and hands it to bind, which looks the eight children up
 * one at a time in nested checks. Each level records the id it is about to look up. When any
 * lookup returns null, control falls out of the nesting with that id still set, so the exception
 * names the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout_item_people_follow, the follow card of one person.
 */
public final class LayoutItemPeopleFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final MaterialButton btnFollow;

    @NonNull
    public final MaterialButton btnUnFollow;

    @NonNull
    public final PersonalityGradientView imageViewTriangle;

    @NonNull
    public final ShapeableImageView ivPerson;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDesig;

    @NonNull
    public final TextView tvPersonName;

    public LayoutItemPeopleFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFilter,
            @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnUnFollow,
            @NonNull PersonalityGradientView imageViewTriangle, @NonNull ShapeableImageView ivPerson,
            @NonNull TextView tvCompanyName, @NonNull TextView tvDesig, @NonNull TextView tvPersonName) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.btnFollow = btnFollow;
        this.btnUnFollow = btnUnFollow;
        this.imageViewTriangle = imageViewTriangle;
        this.ivPerson = ivPerson;
        this.tvCompanyName = tvCompanyName;
        this.tvDesig = tvDesig;
        this.tvPersonName = tvPersonName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload here. To get a detached card, pass null for parent with
     * attachToParent false.
     */
    @NonNull
    public static LayoutItemPeopleFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand gives the root the parent's layout
        // params, and bind runs on the same root either way. parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_people_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPeopleFollowBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on failure it holds the id of the view that
        // came back null. For example, if tvDesig is absent, btnFilter through tvCompanyName are
        // found, id becomes R.id.tvDesig, and that resource name ends the message.
        int id = R.id.btnFilter;
        TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
        if (btnFilter != null) {
            id = R.id.btnFollow;
            MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow != null) {
                id = R.id.btnUnFollow;
                MaterialButton btnUnFollow = ViewBindings.findChildViewById(rootView, id);
                if (btnUnFollow != null) {
                    id = R.id.imageView_triangle;
                    PersonalityGradientView imageViewTriangle = ViewBindings.findChildViewById(rootView, id);
                    if (imageViewTriangle != null) {
                        id = R.id.ivPerson;
                        ShapeableImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
                        if (ivPerson != null) {
                            id = R.id.tvCompanyName;
                            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
                            if (tvCompanyName != null) {
                                id = R.id.tvDesig;
                                TextView tvDesig = ViewBindings.findChildViewById(rootView, id);
                                if (tvDesig != null) {
                                    id = R.id.tvPersonName;
                                    TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPersonName != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // cast throws ClassCastException if the layout's top view
                                        // is not a LinearLayout.
                                        return new LayoutItemPeopleFollowBinding((LinearLayout) rootView, btnFilter,
                                                btnFollow, btnUnFollow, imageViewTriangle, ivPerson, tvCompanyName,
                                                tvDesig, tvPersonName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
