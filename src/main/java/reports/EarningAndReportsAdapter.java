/*
 * Shows a list of EarningAndReport items in layout_item_earning_report rows, each holding a title
 * and value view, and reports taps through a three-argument callback. The list is held by
 * reference and never reassigned, so a caller that changes it must notify the adapter itself.
 */
package reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.EarningAndReport;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

/**
 * The financials tab's earnings and reports options: each shows its title and value; a tap hands
 * back its position, title and name (secFiling, latestEarnings, annualReport).
 */
public final class EarningAndReportsAdapter extends RecyclerView.Adapter<EarningAndReportsAdapter.ReportViewHolder> {

    public final ArrayList<EarningAndReport> reports;
    public final Function3<Integer, String, String, kotlin.Unit> onItemClick;

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvValue;

        public ReportViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            // The value text sits in the view with id tvPriceAmount.
            tvValue = view.findViewById(R.id.tvPriceAmount);
        }
    }

    public EarningAndReportsAdapter(ArrayList<EarningAndReport> reports, Function3<Integer, String, String, kotlin.Unit> onItemClick) {
        this.reports = reports;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_earning_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        EarningAndReport report = reports.get(position);
        holder.tvTitle.setText(report.getTitle());
        holder.tvValue.setText(report.getValue());
        // The listener is set again on every bind; the position is read when tapped, so it follows
        // later moves and is NO_POSITION (-1) if the row has left the adapter, while title and
        // name come from the item bound at that time.
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(holder.getBindingAdapterPosition(), report.getTitle(), report.getName()));
    }
}
