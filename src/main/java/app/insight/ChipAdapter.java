/*
 * Renders a list of tag strings as Material chips. The inflated row is itself the Chip, and it
 * serves as both the binding root and the chip view. A non-empty tagColor set before binding gives
 * each chip that background color.
 */
package app.insight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.elverel.app.R;

import java.util.ArrayList;
import java.util.Objects;

import app.databinding.ChipItemBinding;

public final class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder> {

    public final ArrayList<String> tags;

    /**
     * Empty leaves the chip's layout background; any other value must be a color string that
     * Color.parseColor accepts, or binding throws IllegalArgumentException.
     */
    public String tagColor;

    public static final class ChipViewHolder extends RecyclerView.ViewHolder {

        public ChipItemBinding binding;

        public ChipViewHolder(ChipItemBinding chipItemBinding) {
            super((Chip) chipItemBinding.rootView);
            this.binding = chipItemBinding;
        }
    }

    public ChipAdapter(Context context, ArrayList<String> tagList) {
        this.tags = tagList;
        this.tagColor = "";
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chip_terms, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must be a Chip, or this cast throws ClassCastException.
        Chip chip = (Chip) view;
        ChipItemBinding chipItemBinding = new ChipItemBinding(chip, chip, 0);
        return new ChipViewHolder(chipItemBinding);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder chipViewHolder, int position) {
        Object obj = this.tags.get(position);
        ChipItemBinding binding = chipViewHolder.binding;
        ((Chip) binding.tvChip).setText((CharSequence) obj);
        // Both state specs are empty, and an empty spec matches every state, so the chip keeps the
        // same color when pressed, checked or disabled.
        if (this.tagColor.length() > 0) {
            ((Chip) binding.tvChip).setChipBackgroundColor(new ColorStateList(new int[][]{new int[0], new int[0]}, new int[]{Color.parseColor(this.tagColor), Color.parseColor(this.tagColor)}));
        }
    }
}
