/*
 * Lists Section items as cards, writing each section's title and value into two text views of a
 * row. The holder is built by finding three required views by id, in order, and throwing if any is
 * absent, so the layout must contain all three.
 */
package app.ui.company2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Section;

import java.util.ArrayList;

import app.databinding.DealingItemBinding;

public final class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    /**
     * Kept by reference and not copied by the adapter, so edits appear only after a notify call.
     */
    public final ArrayList<Section> sections;

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {

        public DealingItemBinding binding;

        public SectionViewHolder(DealingItemBinding dealingItemBinding) {
            super(dealingItemBinding.rootView);
            this.binding = dealingItemBinding;
        }
    }

    public SectionAdapter(ArrayList<Section> tagList) {
        this.sections = tagList;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_company_states, viewGroup, false);
        // Tracks which required view is missing for the error message
        int missingId = R.id.sharePriceCard;
        // The lookups run card, company name, then price; for a row missing only tvPriceAmount,
        // missingId reaches R.id.tvPriceAmount and the message names that view.
        CardView sharePriceCard = (CardView) ViewBindings.findChildViewById(view, R.id.sharePriceCard);
        if (sharePriceCard != null) {
            missingId = R.id.tvCompanyName;
            TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
            if (tvCompanyName != null) {
                missingId = R.id.tvPriceAmount;
                TextView tvPriceAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvPriceAmount);
                if (tvPriceAmount != null) {
                    // The inflated root must be a LinearLayoutCompat, or the cast throws
                    // ClassCastException before the holder exists.
                    DealingItemBinding dealingItemBinding = new DealingItemBinding((LinearLayoutCompat) view, sharePriceCard, tvCompanyName, tvPriceAmount);
                    return new SectionViewHolder(dealingItemBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder sectionViewHolder, int position) {
        Object obj = this.sections.get(position);
        Section section = (Section) obj;
        // Both fields are written on every bind, so a recycled row never keeps text from its
        // previous section; a null title or value shows as empty text.
        sectionViewHolder.binding.secondText.setText(section.getValue());
        sectionViewHolder.binding.firstText.setText(section.getTitle());
    }
}
