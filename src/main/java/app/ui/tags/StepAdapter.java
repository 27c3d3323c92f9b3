/*
 * Drives a RecyclerView that alternates two row kinds and takes both the row count and each row's
 * data from the shared items list. getItemViewType picks a type from the position's parity,
 * onCreateViewHolder inflates and binds the matching layout, and onBindViewHolder styles step rows
 * from their StepModel by selection state. It also hides the connector line at either end of the
 * list. Step rows route container clicks to ViewClickListener, which receives this adapter and the
 * holder; the listener function is only stored in this class.
 */
package app.ui.tags;

import app.db.migration.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elverel.app.R;

import app.databinding.ConstraintRootBinding;
import app.databinding.ItemStepViewImageBinding;
import app.ui.click.ViewClickListener;


import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

import androidx.core.widget.ImageViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<StepModel> items;
    public final Context context;

    public final Function3<Integer, String, String, Unit> listener;
    /**
     * Type code returned for even positions; the constructor fixes it at 1.
     */
    public final int dividerType;

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 2 and 4 get dividerType (1) and positions 1 and 3 get 0. With
        // dividerType at 1, even rows inflate the step layout and odd rows the divider layout.
        return position % 2 == 0 ? this.dividerType : StepAdapter.StepViewHolder.STEP_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code other than STEP_VIEW_TYPE's 0 takes this branch and builds a StepViewHolder;
        // only 0 falls through to the divider layout.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_step_view_image, parent, false);
            ConstraintLayout layout = (ConstraintLayout) view;
            // Tracks the view being looked up so a missing one can be reported by name
            int missingId = R.id.stepClick;
            MaterialCardView stepClick = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.stepClick);
            if (stepClick != null) {
                missingId = R.id.stepImage;
                ImageView stepImage = (ImageView) ViewBindings.findChildViewById(view, R.id.stepImage);
                if (stepImage != null) {
                    missingId = R.id.trait;
                    TextView trait = (TextView) ViewBindings.findChildViewById(view, R.id.trait);
                    if (trait != null) {
                        missingId = R.id.view1;
                        View view1 = ViewBindings.findChildViewById(view, R.id.view1);
                        if (view1 != null) {
                            missingId = R.id.view2;
                            View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                            if (view2 != null) {
                                ItemStepViewImageBinding binding = new ItemStepViewImageBinding(layout, layout, stepClick, stepImage, trait, view1, view2);
                                return new StepAdapter.StepViewHolder(binding);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. Because each step moves missingId forward
            // just before its own lookup, it holds the first absent child, and the exception
            // message names that resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_step_view_divider, parent, false);
        // The divider layout's root must be a ConstraintLayout, or the cast below fails.
        Objects.requireNonNull(view, "rootView");
        ConstraintRootBinding binding = new ConstraintRootBinding((ConstraintLayout) view);
        return new StepAdapter.DividerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model is read for every row, divider rows included, so items needs one entry per
        // displayed row; getItemCount reports exactly its size.
        StepModel stepModel = this.items.get(position);
        if (holder instanceof StepAdapter.StepViewHolder) {
            // Both branches set the image, card colour, tint and text colour, so a recycled holder
            // never keeps the previous row's styling.
            if (stepModel.isSelected) {
                ((StepAdapter.StepViewHolder)holder).itemBinding.stepImage.setImageResource(stepModel.resource);
                ((StepAdapter.StepViewHolder)holder).itemBinding.stepClick.setCardBackgroundColor(this.context.getColor(R.color.green));
                ImageViewCompat.setImageTintList(((StepAdapter.StepViewHolder)holder).itemBinding.stepImage, ColorStateList.valueOf(Color.parseColor("#FFFFFFFF")));
                ((StepAdapter.StepViewHolder)holder).itemBinding.trait.setTextColor(this.context.getResources().getColor(R.color.green));
            } else {
                ((StepAdapter.StepViewHolder)holder).itemBinding.stepImage.setImageResource(stepModel.resource);
                ImageViewCompat.setImageTintList(((StepAdapter.StepViewHolder)holder).itemBinding.stepImage, ColorStateList.valueOf(Color.parseColor("#1EC252")));
                ((StepAdapter.StepViewHolder)holder).itemBinding.stepClick.setCardBackgroundColor(this.context.getColor(R.color.white));
                ((StepAdapter.StepViewHolder)holder).itemBinding.trait.setTextColor(this.context.getResources().getColor(R.color.bulletColor));
            }

            // replace rewrites every occurrence, e.g. "Trust and Respect" becomes "Trust
            // and\nRespect". The " and " check comes first, so a value holding both phrases gets
            // only that break.
            if (stepModel.value.contains(" and ")) {
                ((StepAdapter.StepViewHolder)holder).itemBinding.trait.setText(stepModel.value.replace("and ", "and\n"));
            } else if (stepModel.value.contains("Working Together")) {
                ((StepAdapter.StepViewHolder)holder).itemBinding.trait.setText(stepModel.value.replace("Working ", "Working\n"));
            } else {
                ((StepAdapter.StepViewHolder)holder).itemBinding.trait.setText(stepModel.value);
            }

            // Uses the holder's own adapter position rather than the position argument. The first
            // row hides view1, the last row hides view2, and every other row shows both.
            int adapterPosition = ((StepAdapter.StepViewHolder)holder).getAdapterPosition();
            View line;
            // Each branch hides or shows one line itself and leaves the other in line for the
            // show2 call below. Showing as well as hiding is needed because recycled rows may
            // arrive with a line hidden from an end position.
            if (adapterPosition == 0) {
                line = ((StepAdapter.StepViewHolder)holder).itemBinding.view1;
                AppUtils.hide(line);
                line = ((StepAdapter.StepViewHolder)holder).itemBinding.view2;
            } else if (adapterPosition == this.items.size() - 1) {
                line = ((StepAdapter.StepViewHolder)holder).itemBinding.view2;
                AppUtils.hide(line);
                line = ((StepAdapter.StepViewHolder)holder).itemBinding.view1;
            } else {
                line = ((StepAdapter.StepViewHolder)holder).itemBinding.view2;
                AppUtils.show2(line);
                line = ((StepAdapter.StepViewHolder)holder).itemBinding.view1;
            }

            AppUtils.show2(line);
        }

    }

    /**
     * The listener is cast from its wildcard type and only stored; dividerType is 1 whatever list
     * is passed.
     */
    public StepAdapter(ArrayList<StepModel> items, Context context, Function3<? super Integer, ? super String, ? super String, Unit> listener) {
        this.items = items;
        this.context = context;
        this.listener = (Function3<Integer, String, String, Unit>) listener;
        this.dividerType = 1;
    }

    public final class StepViewHolder extends RecyclerView.ViewHolder {
        public static final int STEP_VIEW_TYPE = 0;
        public ItemStepViewImageBinding itemBinding;

        public StepViewHolder(ItemStepViewImageBinding binding) {
            super(binding.root);
            this.itemBinding = binding;
            // The container click goes to ViewClickListener together with this adapter and holder,
            // which is why the holder is an inner class tied to its adapter.
            binding.container.setOnClickListener(new ViewClickListener(StepAdapter.this, this, 18));
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(ConstraintRootBinding binding) {
            super(binding.root);
        }
    }
}
