/*
 * Relays a company row's checkbox change to its adapter. It writes the new checked state onto the
 * company at the holder's current position, then calls the adapter's action callback with that
 * position and the fixed labels "OnClick" and "Company".
 */
package app.company.list;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CompanyListAdapter adapter;
    public final CompanyListAdapter.CompanyViewHolder holder;

    public CompanyCheckedChangeListener(CompanyListAdapter companyListAdapter, CompanyListAdapter.CompanyViewHolder companyViewHolder) {
        this.adapter = companyListAdapter;
        this.holder = companyViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "this$1");
        // getAdapterPosition is read when the event fires, so the flag is set on whichever company
        // the recycled row shows at that moment.
        this.adapter.companies.get(this.holder.getAdapterPosition()).setSelected(isChecked);
        this.adapter.actionListener.invoke(this.holder.getAdapterPosition(), "OnClick", "Company");
    }
}
