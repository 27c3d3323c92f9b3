/*
 * Shows a list of filters as checkbox rows and tracks which ones are selected. onCreateViewHolder
 * inflates each row and binds its four required children, FilterViewHolder attaches the checkbox
 * and row listeners once, and onBindViewHolder copies a Filter's selected flag and name onto the
 * row, plus its colour for most sources. The selection lives in the Filter objects of the shared
 * filters list. setFilters replaces that list and selectAll rewrites its flags in bulk, each
 * asking for a full redraw, while getSelectedFilters and getSelectedNames read the same list.
 */
package app.filter;

import app.db.migration.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Filter;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

import app.databinding.RecyclerRowBinding;

import people.SelectionChangeListener;
import app.ui.click.ViewClickListener;

/**
 * setFilters and selectAll both call notifyDataSetChanged, so the lint check against it is
 * suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Screen key fixed at construction; onBindViewHolder compares it against four literal values
     * to decide whether a row shows a colour swatch.
     */
    public final String source;
    /**
     * Label of the select-all control; its current text is the state that selectAll reads to
     * choose between selecting and clearing.
     */
    public final TextView titleView;
    /**
     * Once setFilters runs, this holds the caller's list itself, not a copy, so the caller's later
     * edits to it reach the adapter without any notify call.
     */
    public ArrayList<Filter> filters = new ArrayList<>();

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_filter, parent, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkBox != null) {
            missingId = R.id.imageView;
            CardView imageCard = (CardView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageCard != null) {
                missingId = R.id.ivColor;
                ImageView colorView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivColor);
                if (colorView != null) {
                    missingId = R.id.tvFilter;
                    TextView filterText = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilter);
                    if (filterText != null) {
                        // The cast needs the top view of layout_item_filter to be a
                        // RelativeLayout, or a ClassCastException is thrown here.
                        RecyclerRowBinding binding = new RecyclerRowBinding((RelativeLayout) view, checkBox, imageCard,
                                colorView, filterText, 1);
                        return new FilterViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, so the message names the first
        // child that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapter.FilterViewHolder holder, int position) {
        Filter item = filters.get(position);
        RecyclerRowBinding binding = holder.binding;
        ((CheckBox) binding.primaryView).setChecked(Objects.equals(item.isSelected(), Boolean.TRUE));
        // source is final, so one adapter takes the same branch for every row and a recycled row
        // never needs the other branch undone. Color.parseColor throws IllegalArgumentException
        // for a colour string it cannot read.
        if (!Objects.equals(source, "socialCompany") &&
                !Objects.equals(source, "socialIndustry") &&
                !Objects.equals(source, "social") &&
                !Objects.equals(source, "peopleNotification")) {
            ((ImageView) binding.extraView).setBackgroundColor(Color.parseColor(item.getFilterColor()));
        } else AppUtils.hide((View) binding.secondaryView);
        binding.titleText.setText(item.getFilterName());
    }

    public FilterAdapter(@NonNull Context context, @NonNull TextView textView,
                  @NonNull String isFrom) {
        this.titleView = textView;
        this.source = isFrom;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Listeners are attached here once per holder, not on every bind; each one gets the adapter,
     * this holder and a fixed integer code.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerRowBinding binding;
        public static final int VIEW_TYPE = 0;

        public FilterViewHolder(RecyclerRowBinding binding) {
            super((RelativeLayout) binding.container);
            this.binding = binding;
            ((CheckBox) binding.primaryView).setOnCheckedChangeListener(new SelectionChangeListener(FilterAdapter.this, this, 1));
            ((RelativeLayout) binding.container).setOnClickListener(new ViewClickListener(FilterAdapter.this, this, 20));
        }
    }

    public void setFilters(@NonNull ArrayList<Filter> filtersList) {
        filters = filtersList;
        // Full redraw, since the new list may differ from the old one in both size and content.
        notifyDataSetChanged();
    }

    public ArrayList<Filter> getSelectedFilters() {
        ArrayList<Filter> selected = new ArrayList<>();
        // Null flags count as unselected, and the result keeps the order of filters.
        for (Filter filter : filters) if (Objects.equals(filter.isSelected(), Boolean.TRUE)) selected.add(filter);
        return selected;
    }

    public ArrayList<String> getSelectedNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Filter filter : getSelectedFilters()) names.add(filter.getFilterName());
        return names;
    }

    /**
     * The select-all toggle: its title names the next action. "Select All" selects every filter
     * and turns the title to "Unselect All"; any other title clears every filter.
     */
    public void selectAll() {
        // The match is exact and case-sensitive, so any other text, including a differently cased
        // or translated label, takes the clear path.
        boolean select = Objects.equals(titleView.getText().toString(), "Select All");
        for (Filter filter : filters) {
            filter.setSelected(select);
        }
        titleView.setText(select ? "Unselect All" : "Select All");
        notifyDataSetChanged();
    }
}
