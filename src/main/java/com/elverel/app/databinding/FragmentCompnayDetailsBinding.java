/*
 * Inflates fragment_compnay_details and keeps typed references to its ScrollView root and nineteen
 * children: a filter button, six cards, a gradient view, a map view, two images, a ranking row and
 * seven texts. inflate looks up each id in a fixed order and throws a NullPointerException naming
 * the first one absent. The constructor then casts the array by position, so inflate's ids array
 * and the constructor's indices must stay in step.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.CustomMapView;

/** Binding for a company's Details tab (fragment_compnay_details). */
public final class FragmentCompnayDetailsBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final Button btnFilter;
    /**
     * Each name in this declaration is a separate final field assigned once in the constructor,
     * from cvAbout at index 1 to cvRank2 at index 6.
     */
    @NonNull public final CardView cvAbout, cvFounded, cvLocation, cvProfile, cvRank1, cvRank2;
    @NonNull public final CompanyGradientView imageViewTriangle;
    @NonNull public final CustomMapView ivLocation;
    @NonNull public final ImageView ivPerson, ivRank2;
    @NonNull public final LinearLayout layRanking;
    @NonNull public final TextView tvAbout, tvAddress, tvFounded, tvPersonName, tvRank1, tvRank2, tvSource1;

    /**
     * root arrives apart from v, so v[0] is the first child id (btnFilter) and v[18] the last
     * (tvSource1). Every index here must equal the position of the same id in inflate's array.
     */
    private FragmentCompnayDetailsBinding(View root, View[] v) {
        this.rootView = (ScrollView) root;
        this.btnFilter = (Button) v[0];
        this.cvAbout = (CardView) v[1];
        this.cvFounded = (CardView) v[2];
        this.cvLocation = (CardView) v[3];
        this.cvProfile = (CardView) v[4];
        this.cvRank1 = (CardView) v[5];
        this.cvRank2 = (CardView) v[6];
        // This cast and the next target the app's own view classes, so the layout must declare
        // these two ids with CompanyGradientView and CustomMapView, or construction throws
        // ClassCastException.
        this.imageViewTriangle = (CompanyGradientView) v[7];
        this.ivLocation = (CustomMapView) v[8];
        this.ivPerson = (ImageView) v[9];
        this.ivRank2 = (ImageView) v[10];
        this.layRanking = (LinearLayout) v[11];
        this.tvAbout = (TextView) v[12];
        this.tvAddress = (TextView) v[13];
        this.tvFounded = (TextView) v[14];
        this.tvPersonName = (TextView) v[15];
        this.tvRank1 = (TextView) v[16];
        this.tvRank2 = (TextView) v[17];
        this.tvSource1 = (TextView) v[18];
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompnayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_compnay_details, null, false);
        int[] ids = {R.id.btnFilter, R.id.cvAbout, R.id.cvFounded, R.id.cvLocation, R.id.cvProfile, R.id.cvRank1, R.id.cvRank2,
                R.id.imageViewTriangle, R.id.ivLocation, R.id.ivPerson, R.id.ivRank2, R.id.layRanking, R.id.tvAbout, R.id.tvAddress,
                R.id.tvFounded, R.id.tvPersonName, R.id.tvRank1, R.id.tvRank2, R.id.tvSource1};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // Lookups stop at the first null, so the message names only that id, even when later
            // ids are missing too.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ScrollView inside the constructor, so a layout with a different top
        // element fails there rather than here.
        return new FragmentCompnayDetailsBinding(root, views);
    }
}
