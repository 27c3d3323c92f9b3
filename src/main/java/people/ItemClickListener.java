/*
 * One class serves two buttons of a people row, selected by kind: 0 runs the follow path and any
 * other value runs the reason-sheet path. Both static handlers read the holder's current adapter
 * position. When that position is not negative, they pass it to the adapter's actionCallback
 * together with "OnClick" and an action name; a negative position does nothing.
 */
package people;

import android.view.View;

import app.db.migration.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final PeopleAdapter.PeopleViewHolder holder;
    public final PeopleAdapter adapter;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        // PeopleViewHolder uses kind 0 for btnFollow and kind 1 for the changed marker.
        if (this.kind == 0) {
            onFollowClick(this.holder, this.adapter, view);
        } else {
            onReasonClick(this.holder, this.adapter, view);
        }
    }

    public ItemClickListener(final PeopleAdapter.PeopleViewHolder viewHolder, final PeopleAdapter adapter, final int n) {
        this.kind = n;
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    public static void onReasonClick(PeopleAdapter.PeopleViewHolder holder, final PeopleAdapter adapter, final View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        if (holder.getAdapterPosition() >= 0) {
            adapter.actionCallback.invoke(holder.getAdapterPosition(), "OnClick", "ReasonSheet");
        }
    }

    public static void onFollowClick(PeopleAdapter.PeopleViewHolder holder, final PeopleAdapter adapter, final View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Both follow buttons are hidden and pbFollow is shown before the callback, so the follow
        // area shows only progress. onBindViewHolder later makes one button visible again, based
        // on getPersonAdded.
        if (holder.getAdapterPosition() >= 0) {
            Intrinsics.checkNotNullExpressionValue(holder.binding.btnFollow, "itemBinding.btnFollow");
            AppUtils.hide(holder.binding.btnFollow);
            Intrinsics.checkNotNullExpressionValue(holder.binding.btnUnFollow, "itemBinding.btnUnFollow");
            AppUtils.hide(holder.binding.btnUnFollow);
            holder.binding.pbFollow.setVisibility(View.VISIBLE);
            adapter.actionCallback.invoke(holder.getAdapterPosition(), "OnClick", "FollowPeople");
        }
    }
}
