/*
 * Shows a list of CompanyStats as rows, each with a card and three text views that receive a
 * stat's value, name and company name. The list is kept by reference from the constructor, so the
 * row count and contents follow whatever that list holds at bind time.
 */
package app.company.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.CompanyStats;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.databinding.RecyclerRowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object that was passed in. A change made elsewhere shows only after
     * the adapter is notified.
     */
    public ArrayList<CompanyStats> statesList;

    public static final class StateViewHolder extends RecyclerView.ViewHolder {
        public RecyclerRowBinding binding;

        public StateViewHolder(RecyclerRowBinding binding) {
            // The binding's container is cast to LinearLayoutCompat to serve as the holder's
            // itemView, so the row root must be one.
            super((LinearLayoutCompat) binding.container);
            this.binding = binding;
        }
    }

    public StatesAdapter(ArrayList<CompanyStats> tagList) {
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        this.statesList = tagList;
    }

    @Override
    public int getItemCount() {
        return this.statesList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Checks the parent and inflates the row layout into it without attaching.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_states, viewGroup, false);
        // id is updated before each lookup, so the exception names the first missing child. For
        // example, a layout lacking tvPriceAmount fails with that resource name.
        int id = R.id.sharePriceCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.tvCompanyName;
            TextView companyNameView = (TextView) ViewBindings.findChildViewById(view, id);
            if (companyNameView != null) {
                id = R.id.tvPriceAmount;
                TextView priceAmountView = (TextView) ViewBindings.findChildViewById(view, id);
                if (priceAmountView != null) {
                    id = R.id.tvPriceHeading;
                    TextView priceHeadingView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (priceHeadingView != null) {
                        return new StateViewHolder(new RecyclerRowBinding((LinearLayoutCompat) view, cardView, companyNameView, priceAmountView, priceHeadingView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StateViewHolder stateViewHolder = (StateViewHolder) holder;
        // position must be within the list; an index past the end throws
        // IndexOutOfBoundsException, and a null element fails the check that follows.
        Object item = this.statesList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "tagList[position]");
        CompanyStats companyStats = (CompanyStats) item;
        ((TextView) stateViewHolder.binding.extraView).setText(companyStats.getValue());
        ((TextView) stateViewHolder.binding.secondaryView).setText(companyStats.getName());
        // All three texts are rewritten on each bind, so a recycled row never shows the previous
        // stat.
        stateViewHolder.binding.titleText.setText(companyStats.getCompanyName());
    }
}
