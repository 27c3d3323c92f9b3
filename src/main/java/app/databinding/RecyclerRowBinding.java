/*
 * One binding class is shared by several row layouts. layoutKind records which constructor or
 * factory built it, the Object fields hold different view classes per kind, and getRoot casts
 * container according to layoutKind. inflate builds a search-tag row (kind 3) from a fresh
 * inflation, while bind wraps an already inflated highlights row (kind 0). Both throw a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

public final class RecyclerRowBinding implements ViewBinding {
    public final Object container;

    public final Object primaryView;

    public final TextView titleText;

    public final Object secondaryView;

    public final Object extraView;

    // Tells which layout the fields came from: 0 ConstraintLayout, 1 RelativeLayout, 2 LinearLayoutCompat.
    public final int layoutKind;

    public RecyclerRowBinding(ConstraintLayout root, RecyclerView contentList,
                              RecyclerView rightList, TextView tvTitle, TextView rightTitle) {
        this.layoutKind = 0;
        this.container = root;
        this.primaryView = contentList;
        this.secondaryView = rightList;
        this.titleText = tvTitle;
        this.extraView = rightTitle;
    }

    /**
     * The general constructor that inflate uses; layoutKind is stored as given, and any value
     * other than 1 or 2 makes getRoot go through getContainer.
     */
    public RecyclerRowBinding(ViewGroup root, View primaryView, View secondaryView, ImageView extraView,
                              TextView titleText, int layoutKind) {
        this.layoutKind = layoutKind;
        this.container = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.titleText = titleText;
    }

    public RecyclerRowBinding(LinearLayoutCompat root, CardView contentCard, TextView bodyText,
                              TextView footerText, TextView headerText) {
        this.layoutKind = 2;
        this.container = root;
        this.primaryView = contentCard;
        this.titleText = bodyText;
        this.extraView = footerText;
        this.secondaryView = headerText;
    }

    public ConstraintLayout getContainer() {
        switch (this.layoutKind) {
            case 0 -> {
                return (ConstraintLayout) this.container;
            }
            default -> {
                return (ConstraintLayout) this.container;
            }
        }
    }

    @Override
    public View getRoot() {
        // Kind 0, kind 3 and any unlisted value all go through getContainer. The inflate path
        // stores 3, so its root comes back via the ConstraintLayout cast.
        switch (this.layoutKind) {
            case 0 -> {
                return getContainer();
            }
            case 1 -> {
                return (RelativeLayout) this.container;
            }
            case 2 -> {
                return (LinearLayoutCompat) this.container;
            }
            default -> {
                return getContainer();
            }
        }
    }

    /**
     * Inflates layout_item_search_tag (layoutKind 3): primaryView is the clickable tag row, extraView
     * its icon and titleText the tag.
     */
    public static RecyclerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent layout params. It is
        // added by hand below only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_search_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.clTag;
        // Each id is assigned before its lookup, so the exception at the end names the first view
        // not found, and later views are not checked.
        ConstraintLayout clTag = ViewBindings.findChildViewById(root, id);
        if (clTag != null) {
            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(root, id);
            if (ivTag != null) {
                id = R.id.tvTag;
                TextView tvTag = ViewBindings.findChildViewById(root, id);
                if (tvTag != null) {
                    // secondaryView is null for this kind, so it must not be dereferenced on a
                    // search-tag row.
                    return new RecyclerRowBinding((ConstraintLayout) root, clTag, null, ivTag, tvTag, 3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** Binds item_bg_highlights (layoutKind 0). */
    public static RecyclerRowBinding bind(View root) {
        // Array order matters only for the error. The loop reports the first absent id in this
        // order, so with rightList and tvTitle both missing, rightList is named.
        int[] ids = {R.id.contentList, R.id.rightList, R.id.tvTitle, R.id.tvHighlights};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // Each view is looked up a second time after the check loop. The ConstraintLayout cast on
        // root selects the kind-0 constructor, and a root of another class throws
        // ClassCastException.
        return new RecyclerRowBinding((ConstraintLayout) root, ViewBindings.findChildViewById(root, ids[0]),
                ViewBindings.<RecyclerView>findChildViewById(root, ids[1]), ViewBindings.findChildViewById(root, ids[2]),
                ViewBindings.<TextView>findChildViewById(root, ids[3]));
    }
}
