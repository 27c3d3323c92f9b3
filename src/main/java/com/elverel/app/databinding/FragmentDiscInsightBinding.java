/*
 * Inflates fragment_disc_insight and keeps typed references to its NestedScrollView root and
 * thirty-five children. The first seven cover the header and its qualities and tips lists. The
 * remaining twenty-eight form seven groups of four, each in the same order: a title text, a
 * description text, a tips text and a RecyclerView. inflate looks up every id from one array and
 * throws a NullPointerException naming the first one missing; the private constructor then casts
 * the array by position.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_disc_insight: the archetype's title, picture and description, its qualities and
 * tips, and one card (title, description, "Tips", tips list) per insight type.
 */
public final class FragmentDiscInsightBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final TextView discTitle;
    @NonNull public final ImageView discImage;
    @NonNull public final TextView desc;
    @NonNull public final TextView qualities;
    @NonNull public final RecyclerView qualitiesRecyclerView;
    @NonNull public final TextView tips;
    @NonNull public final RecyclerView tipsRecyclerView;
    @NonNull public final TextView behavior;
    @NonNull public final TextView behaviorDesc;
    @NonNull public final TextView behaviorTips;
    /**
     * This is the behavior group's list. Unlike the other six groups, its field and its id
     * (R.id.recyclerView) carry no group prefix, so it sits in the array by position alone.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView workingTogether;
    @NonNull public final TextView workingTogetherCardDesc;
    @NonNull public final TextView workingTogetherCardTips;
    @NonNull public final RecyclerView workingTogetherCardRecyclerView;
    @NonNull public final TextView communication;
    @NonNull public final TextView communicationDesc;
    @NonNull public final TextView communicationTips;
    @NonNull public final RecyclerView communicationRecyclerView;
    @NonNull public final TextView buildTrust;
    @NonNull public final TextView buildTrustDesc;
    @NonNull public final TextView buildTrustTips;
    @NonNull public final RecyclerView buildTrustRecyclerView;
    @NonNull public final TextView motivation;
    @NonNull public final TextView motivationDesc;
    @NonNull public final TextView motivationTips;
    @NonNull public final RecyclerView motivationRecyclerView;
    @NonNull public final TextView emailing;
    @NonNull public final TextView emailingCardDesc;
    @NonNull public final TextView emailingCardTips;
    @NonNull public final RecyclerView emailingCardRecyclerView;
    @NonNull public final TextView selling;
    @NonNull public final TextView sellingCardDesc;
    @NonNull public final TextView sellingCardTips;
    @NonNull public final RecyclerView sellingCardRecyclerView;

    /**
     * views excludes the root: views[0] is discTitle and views[34] is sellingCardRecyclerView.
     * From index 7 on, each group takes four consecutive slots (title, description, tips, list),
     * so group k starts at 7 + 4k. For example, buildTrust is group 3 and occupies slots 19 to 22.
     */
    private FragmentDiscInsightBinding(NestedScrollView rootView, View[] views) {
        this.rootView = rootView;
        this.discTitle = (TextView) views[0];
        this.discImage = (ImageView) views[1];
        this.desc = (TextView) views[2];
        this.qualities = (TextView) views[3];
        this.qualitiesRecyclerView = (RecyclerView) views[4];
        this.tips = (TextView) views[5];
        this.tipsRecyclerView = (RecyclerView) views[6];
        // This is where the repeated groups begin. A new group appended after selling would take
        // slots 35 to 38 and would need its four ids added at the end of inflate's array in the
        // same order.
        this.behavior = (TextView) views[7];
        this.behaviorDesc = (TextView) views[8];
        this.behaviorTips = (TextView) views[9];
        this.recyclerView = (RecyclerView) views[10];
        this.workingTogether = (TextView) views[11];
        this.workingTogetherCardDesc = (TextView) views[12];
        this.workingTogetherCardTips = (TextView) views[13];
        this.workingTogetherCardRecyclerView = (RecyclerView) views[14];
        this.communication = (TextView) views[15];
        this.communicationDesc = (TextView) views[16];
        this.communicationTips = (TextView) views[17];
        this.communicationRecyclerView = (RecyclerView) views[18];
        this.buildTrust = (TextView) views[19];
        this.buildTrustDesc = (TextView) views[20];
        this.buildTrustTips = (TextView) views[21];
        this.buildTrustRecyclerView = (RecyclerView) views[22];
        this.motivation = (TextView) views[23];
        this.motivationDesc = (TextView) views[24];
        this.motivationTips = (TextView) views[25];
        this.motivationRecyclerView = (RecyclerView) views[26];
        this.emailing = (TextView) views[27];
        this.emailingCardDesc = (TextView) views[28];
        this.emailingCardTips = (TextView) views[29];
        this.emailingCardRecyclerView = (RecyclerView) views[30];
        this.selling = (TextView) views[31];
        this.sellingCardDesc = (TextView) views[32];
        this.sellingCardTips = (TextView) views[33];
        // selling is group 6, so its list lands at 7 + 4 * 6 + 3 = 34, the last slot of a
        // 35-element array.
        this.sellingCardRecyclerView = (RecyclerView) views[34];
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscInsightBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_disc_insight, null, false);
        // The order of this array is the contract with the constructor. Moving one id shifts every
        // later slot, so a cast such as (RecyclerView) views[10] would then get another view or
        // throw ClassCastException.
        int[] ids = {R.id.discTitle, R.id.discImage, R.id.desc, R.id.qualities, R.id.qualitiesRecyclerView, R.id.tips, R.id.tipsRecyclerView, R.id.behavior, R.id.behaviorDesc, R.id.behaviorTips, R.id.recyclerView, R.id.workingTogether, R.id.workingTogetherCardDesc, R.id.workingTogetherCardTips, R.id.workingTogetherCardRecyclerView, R.id.communication, R.id.communicationDesc, R.id.communicationTips, R.id.communicationRecyclerView, R.id.buildTrust, R.id.buildTrustDesc, R.id.buildTrustTips, R.id.buildTrustRecyclerView, R.id.motivation, R.id.motivationDesc, R.id.motivationTips, R.id.motivationRecyclerView, R.id.emailing, R.id.emailingCardDesc, R.id.emailingCardTips, R.id.emailingCardRecyclerView, R.id.selling, R.id.sellingCardDesc, R.id.sellingCardTips, R.id.sellingCardRecyclerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop throws at the earliest absent id in this order; later ids are never
            // searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casting root assumes the layout's top element is a NestedScrollView; any other root type
        // throws ClassCastException here.
        return new FragmentDiscInsightBinding((NestedScrollView) root, views);
    }
}
