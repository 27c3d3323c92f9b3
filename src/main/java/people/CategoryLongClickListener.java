/*
 * Handles a long press on a person row by reporting a CategoryChange action for the row's current
 * adapter position through the adapter's callback, unless the adapter has following disabled.
 */
package people;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryLongClickListener implements View.OnLongClickListener {
    public final PeopleAdapter.PeopleViewHolder holder;
    public final PeopleAdapter adapter;

    @Override
    public final boolean onLongClick(final View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        Intrinsics.checkNotNullParameter(this.adapter, "this$1");
        boolean b = false;
        // A negative position (NO_POSITION, for example while the row is being removed) returns
        // false, so the press is not consumed. Any valid position returns true, even when
        // disableFollow skips the callback.
        if (this.holder.getAdapterPosition() >= 0) {
            b = true;
            if (!this.adapter.disableFollow) {
                this.adapter.actionCallback.invoke(this.holder.getAdapterPosition(), "OnClick", "CategoryChange");
            }
        }
        return b;
    }

    public CategoryLongClickListener(final PeopleAdapter.PeopleViewHolder holder, final PeopleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
