/*
 * One class handles checkbox changes for two adapters, chosen by kind. Kind 0 treats the owner and
 * holder as PeopleAdapter and its PeopleViewHolder; any other value treats them as FilterAdapter
 * and FilterViewHolder. Each path reads the holder's adapter position when the box changes and
 * writes the checked state to the selected flag of the entry at that position, so a row that moved
 * since it was bound still updates its own entry.
 */
package people;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (kind == 0) {
            // The casts assume kind matches the adapter type given at construction; a mismatch
            // throws ClassCastException.
            onPersonChecked((PeopleAdapter) this.owner, this.holder, buttonView, isChecked);
        } else {
            onFilterChecked((FilterAdapter) this.owner, (FilterAdapter.FilterViewHolder) this.holder, buttonView, isChecked);
        }
    }

    public SelectionChangeListener(final RecyclerView.Adapter adapter, final RecyclerView.ViewHolder viewHolder, final int n) {
        this.kind = n;
        this.owner = adapter;
        this.holder = viewHolder;
    }

    public static void onPersonChecked(PeopleAdapter adapter, RecyclerView.ViewHolder holder, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        int position = ((PeopleAdapter.PeopleViewHolder) holder).getAdapterPosition();
        // NO_POSITION (-1), as for a row being removed, leaves every entry unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.people.get(position).setSelected(isChecked);
    }

    public static void onFilterChecked(FilterAdapter adapter, FilterAdapter.FilterViewHolder holder, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        int position = holder.getAdapterPosition();
        // Same guard as in onPersonChecked, applied to the filter list.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.filters.get(position).setSelected(isChecked);
    }
}
