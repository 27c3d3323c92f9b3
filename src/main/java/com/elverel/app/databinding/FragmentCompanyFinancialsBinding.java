/*
 * Inflates fragment_company_financials with no parent and keeps typed references to its ScrollView
 * root and seven children: a chart card, two line charts, two lists and two texts. inflate looks
 * up each child id in a fixed order and stops with a NullPointerException naming the first id it
 * cannot find. It then hands the collected array to the private constructor, which casts each slot
 * by position.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.github.mikephil.charting.charts.LineChart;

/** Binding for a company's Financials tab (fragment_company_financials). */
public final class FragmentCompanyFinancialsBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final CardView cvChart;
    @NonNull public final LineChart lineChart;
    @NonNull public final LineChart lineChart2;
    @NonNull public final RecyclerView rvEarningOptions;
    @NonNull public final RecyclerView rvStates;
    @NonNull public final TextView tvAnnual;
    @NonNull public final TextView tvDaily;

    /**
     * Slot 0 is the root and slots 1 to 7 follow the order of the ids array in inflate. A new view
     * needs its id added there and a cast added here at the matching index; if the two disagree,
     * the constructor binds the wrong view or throws ClassCastException.
     */
    private FragmentCompanyFinancialsBinding(View[] views) {
        this.rootView = (ScrollView) views[0];
        this.cvChart = (CardView) views[1];
        this.lineChart = (LineChart) views[2];
        this.lineChart2 = (LineChart) views[3];
        this.rvEarningOptions = (RecyclerView) views[4];
        this.rvStates = (RecyclerView) views[5];
        this.tvAnnual = (TextView) views[6];
        this.tvDaily = (TextView) views[7];
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyFinancialsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_company_financials, null, false);
        int[] ids = {R.id.cvChart, R.id.lineChart, R.id.lineChart2, R.id.rvEarningOptions, R.id.rvStates, R.id.tvAnnual, R.id.tvDaily};
        // The array is one longer than ids because slot 0 holds the root. With seven ids it has
        // eight slots, and id i lands in slot i + 1; for example, tvDaily at ids[6] goes to
        // views[7].
        View[] views = new View[ids.length + 1];
        views[0] = root;
        for (int i = 0; i < ids.length; i++) {
            views[i + 1] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i + 1] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentCompanyFinancialsBinding(views);
    }
}
