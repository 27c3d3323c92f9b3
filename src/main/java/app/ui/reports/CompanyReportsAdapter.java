/*
 * Lists company reports in a RecyclerView, one row per report showing its link and a line with its
 * type, month and year. The list comes from the constructor. onCreateViewHolder inflates the row
 * and checks that its views are present. onBindViewHolder fills those views and attaches a click
 * handler to the link text that carries the row's report.
 */
package app.ui.reports;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.CompanyReports;

import app.ui.adapters.ClickDispatcher;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import databinding.ImageTextItemBinding;

public final class CompanyReportsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<CompanyReports> reports = new ArrayList();

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {

        public ImageTextItemBinding binding;

        public ReportViewHolder(ImageTextItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public CompanyReportsAdapter(Context  context, ArrayList<CompanyReports> reports) {
        this.context = context;
        // The caller's list object itself is kept, so later changes to it change what getItemCount
        // returns, and a null list makes getItemCount throw.
        this.reports = reports;
    }

    @Override
    public int getItemCount() {

        return this.reports.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sec_filling, parent, false);
        // missingId is set before each find, so the exception below names the first child that is
        // absent.
        int missingId = R.id.imageView1;
        AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView1);
        if (imageView1 != null) {
            missingId = R.id.textView_secFile;
            TextView textViewSecFile = (TextView) ViewBindings.findChildViewById(view, R.id.textView_secFile);
            if (textViewSecFile != null) {
                missingId = R.id.textView_secName;
                TextView textViewSecName = (TextView) ViewBindings.findChildViewById(view, R.id.textView_secName);
                if (textViewSecName != null) {
                    ImageTextItemBinding binding = new ImageTextItemBinding((ConstraintLayout) view, imageView1, textViewSecFile, textViewSecName, 3);
                    return new ReportViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = this.reports.get(position);
        CompanyReports report = (CompanyReports) obj;
        ImageTextItemBinding itemBinding = ((ReportViewHolder) holder).binding;
        itemBinding.textViewSecFile.setText(report.getLink());
        // Builds "Type: " + type + " | " + month + space + year, so type "Q", month "Jan" and year
        // 4 give "Type: Q | Jan 4".
        itemBinding.textViewSecName.setText("Type: " + report.getType() + " | " + report.getMonth() + ' ' + report.getYear());
        // A new dispatcher is set on each bind and replaces the previous one, so a recycled row's
        // link acts on the report now bound rather than the earlier one.
        itemBinding.textViewSecFile.setOnClickListener(new ClickDispatcher((Object) report, this, 5));

    }
}
