/*
 * Lists pulse alerts as rows, each a color swatch next to the alert text. onCreateViewHolder
 * inflates the sales-trigger row and checks its three child views, throwing if any is absent.
 * onBindViewHolder paints the swatch from the alert's color string and sets the text; no click
 * handling is attached here.
 */
package app.ui.adapters2;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DualRootBinding;

import com.elverel.app.R;
import com.elverel.app.data.model.CompaniesPulseAlert;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class SalesTriggersAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is public; callers fill or replace it and must notify the adapter
     * themselves.
     */
    public ArrayList<CompaniesPulseAlert> alerts = new ArrayList<>();

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class AlertViewHolder extends RecyclerView.ViewHolder {
        public DualRootBinding binding;

        public AlertViewHolder(DualRootBinding binding) {
            super((RelativeLayout) binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.alerts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlertViewHolder holder = (AlertViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        CompaniesPulseAlert item = this.alerts.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "filtersList[position]");
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown format, so each alert's color must be written
        // that way.
        CompaniesPulseAlert triggerAlert = item;

        ((ImageView) holder.binding.auxView).setBackgroundColor(Color.parseColor(triggerAlert.getColor()));
        holder.binding.textView.setText(triggerAlert.getAlert());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_pulse_sales_triggers, parent, false);

        // R.id.imageView is looked up as a CardView; id follows each lookup so the exception names
        // the first missing view.
        int id = R.id.imageView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.imageView);
        if (cardView != null) {
            id = R.id.ivColor;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivColor);
            if (imageView != null) {
                id = R.id.tvFilter;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFilter);
                if (textView != null) {
                    // The inflated root is cast to RelativeLayout, so the layout's root must be
                    // one.
                    DualRootBinding binding = new DualRootBinding((RelativeLayout) viewInflate, cardView, imageView, textView);
                    return new AlertViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}
