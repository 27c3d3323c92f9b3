/*
 * Outer list of PersonDetailsData groups. Each row reuses the DealingBinding layout but fills only
 * its rvTips list, with a PersonDetailsAdapter over the item's insight data. The color set here
 * flows into that adapter and on to its ApproachAdapter rows, across three nested levels of lists.
 */
package app.insight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.PersonDetailsData;

import java.util.ArrayList;

import app.databinding.DealingBinding;

public final class PersonInsightsAdapter extends RecyclerView.Adapter<PersonInsightsAdapter.PersonInsightsViewHolder> {

    public String color;
    public Context context;

    public ArrayList<PersonDetailsData> list;

    public static final class PersonInsightsViewHolder extends RecyclerView.ViewHolder {

        public DealingBinding binding;

        public PersonInsightsViewHolder(DealingBinding dealingBinding) {
            super((ConstraintLayout) dealingBinding.rootView);
            this.binding = dealingBinding;
        }
    }

    public PersonInsightsAdapter(Context context, ArrayList<PersonDetailsData> list) {
        this.context = context;
        this.list = list;
        this.color = "";
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public PersonInsightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DealingBinding dealingBinding = DealingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PersonInsightsViewHolder(dealingBinding);
    }

    @Override
    public void onBindViewHolder(PersonInsightsViewHolder personInsightsViewHolder, int position) {
        Object obj = this.list.get(position);
        DealingBinding binding = personInsightsViewHolder.binding;
        // Only the nested list is filled; the title and description views of this row are not set
        // here, so they keep what the layout gives them.
        PersonDetailsAdapter personDetailsAdapter = new PersonDetailsAdapter(this.context, ((PersonDetailsData) obj).getInsightData());
        String color = this.color;
        // The color is copied at bind time, so a later change to this.color reaches only rows
        // bound afterwards; nested scrolling is disabled so scrolling is left to the outer list.
        personDetailsAdapter.color = color;
        ((RecyclerView) binding.rvTips).setAdapter(personDetailsAdapter);
        ((RecyclerView) binding.rvTips).setNestedScrollingEnabled(false);
    }
}
