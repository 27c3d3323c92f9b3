/*
 * RecyclerView adapter that shows each HighlightInfoModel as a card with a title line and a value
 * line. onCreateViewHolder inflates the row, looks up the card and both text views, and wraps them
 * in a LayoutItemHighlightInfoBinding on the view holder. onBindViewHolder writes the model's
 * title to tvTitle and its value to tvHeading. The list passed in is kept by reference, and its
 * size is the item count.
 */
package app.company.highlights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.HighlightInfoModel;

import app.databinding.LayoutItemHighlightInfoBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.HighlightViewHolder> {
    /**
     * The reference is final, but the list's contents can still change; every count and bind reads
     * it again, so edits show once RecyclerView is notified.
     */
    public final ArrayList<HighlightInfoModel> list;

    public HighlightAdapter(ArrayList<HighlightInfoModel> tagList) {
        list = tagList;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(HighlightViewHolder holder, int position) {
        HighlightInfoModel model = list.get(position);
        LayoutItemHighlightInfoBinding binding = holder.binding;
        binding.tvTitle.setText(model.getTitle());
        binding.tvHeading.setText(model.getValue());
    }

    @Override
    public HighlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_highlight_info, parent, false);
        // The lookups run in the order card, heading, title, and id is updated before each one. A
        // failure therefore names the first missing view: with the card and heading present but
        // tvTitle absent, the message names tvTitle.
        int id = R.id.sharePriceCard;
        CardView sharePriceCard = (CardView) ViewBindings.findChildViewById(view, R.id.sharePriceCard);
        if (sharePriceCard != null) {
            id = R.id.tvHeading;
            TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
            if (tvHeading != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    LayoutItemHighlightInfoBinding binding = new LayoutItemHighlightInfoBinding((LinearLayoutCompat) view, sharePriceCard, tvHeading, tvTitle, 2);
                    return new HighlightViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class HighlightViewHolder extends RecyclerView.ViewHolder {
        public LayoutItemHighlightInfoBinding binding;

        public HighlightViewHolder(LayoutItemHighlightInfoBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
