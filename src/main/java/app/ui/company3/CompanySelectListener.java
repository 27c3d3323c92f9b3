/*
 * Checkbox listener shared by two list adapters; it writes a row's checked state back into that
 * adapter's backing list. The kind code decides how the stored objects are cast: 0 means the
 * recommended-company adapter and holder, and any other value means the industry adapter and
 * holder. In both branches the row is found through the holder's current adapter position, so the
 * flag lands on whichever item the holder shows when the box changes.
 */
package app.ui.company3;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.industry.IndustryAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CompanySelectListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object adapter;
    public final Object holder;

    public CompanySelectListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                RecommendedCompanyAdapter adapter = (RecommendedCompanyAdapter) this.adapter;
                RecommendedCompanyAdapter.CompanyViewHolder holder = (RecommendedCompanyAdapter.CompanyViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // NO_POSITION (-1) means the holder is not bound to an item, and get(-1) would
                // throw, so the change is dropped.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.companies.get(holder.getAdapterPosition()).setSelected(isChecked);
                }
                return;
            }
            default: {
                IndustryAdapter adapter = (IndustryAdapter) this.adapter;
                IndustryAdapter.IndustryViewHolder holder = (IndustryAdapter.IndustryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.industries.get(holder.getAdapterPosition()).setSelected(isChecked);
                }
            }
        }
    }
}
