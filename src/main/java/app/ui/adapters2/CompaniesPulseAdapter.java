/*
 * Shows a list of companies in a RecyclerView. Each row has a stacked color strip, the company
 * name and its article count in parentheses. onCreateViewHolder inflates the row layout and checks
 * that every required child view exists before wrapping them in a binding. onBindViewHolder turns
 * the item's pulse entries into strip segments and fills in the texts. Tapping the name passes the
 * row position to itemClickHandler through PulseItemClickListener with kind 0, which calls it with
 * "OnClick" and "OpenCompany".
 */
package app.ui.adapters2;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StackedColorBinding;

import com.elverel.app.R;
import com.elverel.app.data.model.CompaniesPulseAlertColor;
import com.elverel.app.data.model.CompaniesPulseList;
import com.elverel.app.data.model.StackColorDummy;
import com.elverel.app.util.StackedColorView;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class CompaniesPulseAdapter extends RecyclerView.Adapter {
    /**
     * Receives the adapter position captured at bind time, not an id, so a handler that looks up
     * items must do so before the list changes.
     */
    public final Function3<Integer, String, String, Unit> itemClickHandler;
    /**
     * Public and mutable; getItemCount and onBindViewHolder read it directly, so replacing or
     * editing it needs a matching notify call before the RecyclerView redraws.
     */
    public ArrayList<CompaniesPulseList> items;

    public static final class CompanyViewHolder extends RecyclerView.ViewHolder {
        public final StackedColorBinding binding;

        public CompanyViewHolder(StackedColorBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * The context argument is not stored. The handler cast is unchecked; calls through the field
     * only pass an Integer and two Strings, which the wildcard bounds accept.
     */
    public CompaniesPulseAdapter(Context context, ArrayList<CompaniesPulseList> list, Function3<? super Integer, ? super String, ? super String, Unit> triFunction) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.itemClickHandler = (Function3<Integer, String, String, Unit>) triFunction;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompanyViewHolder holder = (CompanyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        CompaniesPulseList item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        CompaniesPulseList data = item;

        // Each pulse entry becomes one strip segment made of its color and its value cast to int;
        // an empty pulse list gives an empty strip.
        ArrayList<StackColorDummy> colors = new ArrayList<>();
        for (CompaniesPulseAlertColor pulse : data.getPulse()) {
            colors.add(new StackColorDummy(pulse.getColor(), (int) pulse.getValue()));
        }

        holder.binding.colorStrip.setData(colors);
        holder.binding.titleText.setText(data.getName());
        // The count gets a leading space and parentheses, so 5 articles shows as " (5)".
        holder.binding.subtitleText.setText(new StringBuilder(" (").append(data.getArticlesCount()).append(')').toString());
        // The listener is set on the title text only, not on the whole row, and it captures this
        // bind's position.
        holder.binding.titleText.setOnClickListener(new PulseItemClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_pulse_company, parent, false);

        // id follows each lookup so the exception names the first missing view; for example, if
        // card is found but stackBar is not, id stays R.id.stackBar.
        int id = R.id.card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.card);
        if (cardView != null) {
            id = R.id.stackBar;
            StackedColorView viewById2 = (StackedColorView) ViewBindings.findChildViewById(viewInflate, R.id.stackBar);
            if (viewById2 != null) {
                id = R.id.textView_1;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView_1);
                if (textView1 != null) {
                    id = R.id.textView_count;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView_count);
                    if (textView2 != null) {
                        StackedColorBinding binding = new StackedColorBinding(
                                (ConstraintLayout) viewInflate,
                                cardView,
                                viewById2,
                                textView1,
                                textView2
                        );
                        return new CompanyViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}
