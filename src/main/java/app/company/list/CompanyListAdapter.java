/*
 * Shows a selectable list of companies in a RecyclerView. setCompanies replaces the backing list
 * with a copy and redraws, and selectAll changes every flag at once. Each row's checkbox writes
 * its selection back into that list through CompanyCheckedChangeListener, which also reports the
 * change through actionListener. onBindViewHolder turns a company's pulse entries into stacked
 * colour bars, its personality entries into gradient colours and stops, its share price into a
 * one-decimal ticker line and its subscriber count into a follower line. onCreateViewHolder
 * inflates the row layout and builds its binding by hand.
 */
package app.company.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.databinding.CompanyItemBinding;
import kotlin.jvm.functions.Function3;
import app.ui.adapters.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.db.migration.AppUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.Company;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.StackColorDummy;
import com.elverel.app.data.model.TopEntityCompanyPersonality;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives (adapter position, action label, entity label) from CompanyCheckedChangeListener
     * whenever a row's checkbox changes.
     */
    public final Function3<Integer, String, String, Unit> actionListener;
    /**
     * CompanyCheckedChangeListener reads and changes this list directly by adapter position, so it
     * must stay in step with the rows the RecyclerView shows.
     */
    public ArrayList<Company> companies;

    public CompanyListAdapter(NavController companyActionsChannel, TextView errorView, int errorType, Function3<? super Integer, ? super String, ? super String, Unit> triFunction) {
        // The cast narrows the wildcard type so the callback can be invoked with Integer and
        // String arguments.
        this.actionListener = (Function3<Integer, String, String, Unit>) triFunction;
        this.companies = new ArrayList<>();
    }

    public final void setCompanies(ArrayList<Company> companiesList) {
        Intrinsics.checkNotNullParameter(companiesList, "companiesList");
        (this.companies = new ArrayList<>()).addAll(companiesList);
        // Every row is redrawn because the whole list was swapped; an empty input leaves zero
        // rows.
        notifyDataSetChanged();
    }

    /** The filter screen's select-all toggle: selects every company, or clears them all when all are selected. */
    public final void selectAll() {
        // select turns true as soon as any flag is not Boolean.TRUE (false or null). For example,
        // [true, null, true] selects all, while [true, true] clears all; an empty list changes
        // nothing.
        boolean select = false;
        for (Company company : this.companies) {
            if (!Boolean.TRUE.equals(company.isSelected())) select = true;
        }
        for (Company company : this.companies) company.setSelected(select);
        notifyDataSetChanged();
    }

    public final class CompanyViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final CompanyItemBinding binding;
        /**
         * Kept in a field so onBindViewHolder can detach and reattach this same listener around
         * setChecked.
         */
        private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

        public CompanyViewHolder(CompanyItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // CompanyListAdapter.this ties the listener to the adapter that owns this inner
            // holder, which gives it the companies list and actionListener.
            this.checkedChangeListener = new CompanyCheckedChangeListener(CompanyListAdapter.this, this);
            binding.cbSelect.setOnCheckedChangeListener(this.checkedChangeListener);
            binding.root.setOnClickListener(new ClickDispatcher(CompanyListAdapter.this, this, 10));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Only Boolean.TRUE renders as checked, so a null selection shows unchecked. The
        // checked-change listener is detached while the state is set, so binding does not run it.
        viewHolder.binding.cbSelect.setOnCheckedChangeListener(null);
        viewHolder.binding.cbSelect.setChecked(Intrinsics.areEqual(this.companies.get(position).isSelected(), Boolean.TRUE));
        viewHolder.binding.cbSelect.setOnCheckedChangeListener(viewHolder.checkedChangeListener);
        Object obj = this.companies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "companiesList[position]");
        Company company = (Company) obj;
        ArrayList<String> companyColors = new ArrayList<>();
        ArrayList<Float> gradientPositions = new ArrayList<>();
        CompanyItemBinding binding = viewHolder.binding;
        binding.tvCompanyName.setText(company.getCompanyName());
        ArrayList<StackColorDummy> colors = new ArrayList<>();
        Iterable companyPulse = company.getCompanyPulse();
        if (companyPulse != null) {
            for (CompanyPulse pulse : (Iterable<CompanyPulse>) companyPulse) {
                // String.valueOf turns a null pulse or a null colour into the text "null", and a
                // missing percentage becomes 0. Each pulse entry therefore still adds one bar.
                String color = String.valueOf(pulse != null ? pulse.getColor() : null);
                Integer percentage;
                int intValue;
                if (pulse != null && (percentage = pulse.getPercentage()) != null) {
                    intValue = percentage;
                } else {
                    intValue = 0;
                }
                colors.add(new StackColorDummy(color, intValue));
            }
        }
        // The stacked view receives an empty list when the company has no pulse entries, and the
        // card is hidden below in that case.
        viewHolder.binding.companyColors.setData(colors);
        // Each personality's end percentage ("40%") becomes a gradient stop between 0 and 1
        Iterable companyPersonality = company.getCompanyPersonality();
        if (companyPersonality != null) {
            for (TopEntityCompanyPersonality personality : (Iterable<TopEntityCompanyPersonality>) companyPersonality) {
                companyColors.add(String.valueOf(personality != null ? personality.getColor() : null));
                String end;
                String value;
                float parseFloat;
                // The end is split on "%" and its first piece is parsed, so "40%" and "40" both
                // give 40.0 and then a stop of 0.4. A null personality or a null end gives 0.
                if (personality != null && (end = personality.getEnd()) != null
                        && (value = CollectionsKt.first(kotlin.text.StringsKt.split(end, new String[]{"%"}, false, 0))) != null) {
                    parseFloat = Float.parseFloat(value);
                } else {
                    parseFloat = 0.0F;
                }
                // A colour and a position are appended for each personality, so the two lists stay
                // index-aligned for the gradient view.
                gradientPositions.add(parseFloat / 100.0F);
            }
        }
        // The colour card shows only when at least one pulse entry exists.
        if (colors.isEmpty()) {
            CardView card = binding.card;
            Intrinsics.checkNotNullExpressionValue(card, "card");
            AppUtils.hide(card);
        } else {
            CardView card2 = binding.card;
            Intrinsics.checkNotNullExpressionValue(card2, "card");
            AppUtils.show(card2);
        }
        ShapeableImageView companyImage = binding.companyImage;
        Intrinsics.checkNotNullExpressionValue(companyImage, "companyImage");
        // String.valueOf turns a null logo into the text "null" before it reaches the image
        // loader.
        AppUtils.loadShapeImage(companyImage, String.valueOf(company.getCompanyLogo()));
        String roundOff;
        try {
            String companySharePrice = company.getCompanySharePrice();
            // A null, empty or "N/A" price skips formatting and is shown as "N/A".
            if (companySharePrice != null && companySharePrice.length() > 0
                    && !Intrinsics.areEqual(company.getCompanySharePrice(), "N/A")) {
                // Locale.US keeps the decimal separator a dot, so Double.parseDouble can read the
                // rounded text back. For example, "12.345" gives "12.3", "12" gives "12.0", and
                // very large values come out in Double's exponent form, such as "1.0E20".
                String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(String.valueOf(company.getCompanySharePrice())))}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                roundOff = String.valueOf(Double.parseDouble(formatted));
            } else {
                roundOff = "N/A";
            }
        } catch (Exception e) {
            // A price that Double.parseDouble rejects, such as "abc", lands here and is shown as
            // "N/A".
            roundOff = "N/A";
        }
        // The ticker line is hidden when the ticker is null or empty or the price came out as
        // "N/A", and its text is set in both branches.
        if ((company.getCompanyTicker() == null || company.getCompanyTicker().length() == 0) || TextUtils.isEmpty(roundOff) || Intrinsics.areEqual(roundOff, "N/A")) {
            TextView tvCompanyTicker = binding.tvCompanyTicker;
            Intrinsics.checkNotNullExpressionValue(tvCompanyTicker, "tvCompanyTicker");
            AppUtils.hide(tvCompanyTicker);
            binding.tvCompanyTicker.setText(company.getCompanyTicker() + " : $ " + roundOff);
        } else {
            TextView tvCompanyTicker2 = binding.tvCompanyTicker;
            Intrinsics.checkNotNullExpressionValue(tvCompanyTicker2, "tvCompanyTicker");
            AppUtils.show(tvCompanyTicker2);
            binding.tvCompanyTicker.setText(company.getCompanyTicker() + " : $ " + roundOff);
        }
        try {
            // Only a null subscriber count hides the follower line; a count of zero still shows as
            // "0 followers".
            if (company.getCompanySubscribers() == null) {
                TextView tvCompanyFollower = binding.tvCompanyFollower;
                Intrinsics.checkNotNullExpressionValue(tvCompanyFollower, "tvCompanyFollower");
                AppUtils.hide(tvCompanyFollower);
            } else {
                TextView tvCompanyFollower2 = binding.tvCompanyFollower;
                Intrinsics.checkNotNullExpressionValue(tvCompanyFollower2, "tvCompanyFollower");
                AppUtils.show(tvCompanyFollower2);
                binding.tvCompanyFollower.setText(company.getCompanySubscribers() + " followers");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Gets the aligned positions and colours built above; with no personalities, both lists
        // are empty.
        viewHolder.binding.imageViewTriangle.setPositions(gradientPositions);
        viewHolder.binding.imageViewTriangle.setColors(companyColors);
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the returned view itself, so the inflater is told not to attach it
        // to parent.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_companies, parent, false);
        // i holds the id currently being looked up, so when a lookup returns null the exception
        // below names exactly that view.
        int i = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            i = R.id.cbSelect;
            CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbSelect);
            if (cbSelect != null) {
                i = R.id.companyColors;
                StackedColorView companyColors = (StackedColorView) ViewBindings.findChildViewById(view, R.id.companyColors);
                if (companyColors != null) {
                    i = R.id.companyImage;
                    ShapeableImageView companyImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.companyImage);
                    if (companyImage != null) {
                        i = R.id.imageView1;
                        FrameLayout imageView1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageView1);
                        if (imageView1 != null) {
                            i = R.id.imageView_triangle;
                            CompanyGradientView imageViewTriangle = (CompanyGradientView) ViewBindings.findChildViewById(view, R.id.imageView_triangle);
                            if (imageViewTriangle != null) {
                                // The inflated root is cast to RelativeLayout and passed twice to
                                // the binding constructor.
                                RelativeLayout root = (RelativeLayout) view;
                                i = R.id.tvCompanyFollower;
                                TextView tvCompanyFollower = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyFollower);
                                if (tvCompanyFollower != null) {
                                    i = R.id.tvCompanyName;
                                    TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                                    if (tvCompanyName != null) {
                                        i = R.id.tvCompanyTicker;
                                        TextView tvCompanyTicker = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyTicker);
                                        if (tvCompanyTicker != null) {
                                            CompanyItemBinding binding = new CompanyItemBinding(root, card, cbSelect, companyColors, companyImage, imageView1, imageViewTriangle, root, tvCompanyFollower, tvCompanyName, tvCompanyTicker);
                                            return new CompanyViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child view is absent; getResourceName(i) turns the last id
        // tried into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
