/*
 * Shows a list of strings as bulleted rows in a RecyclerView and can tint every bullet with one
 * color given as a string. The view holder is built by looking up the bullet and text views by id
 * in the inflated row. Binding sets the row's text and the tint. The color field is read at bind
 * time, so it must be set before rows are bound, and a later change reaches only rows bound after
 * it.
 */
package app.insight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;

import java.util.ArrayList;

import androidx.core.widget.ImageViewCompat;
import app.databinding.ImageLabelBinding;
import androidx.viewbinding.ViewBindings;

public final class ApproachAdapter extends RecyclerView.Adapter<ApproachAdapter.ApproachViewHolder> {

    /**
     * Empty means no tint; otherwise it must be a string that Color.parseColor accepts, such as
     * "#FF5722".
     */
    public String color;

    public ArrayList<String> list;

    public static final class ApproachViewHolder extends RecyclerView.ViewHolder {

        public ImageLabelBinding binding;

        public ApproachViewHolder(ImageLabelBinding imageLabelBinding) {
            super((LinearLayoutCompat) imageLabelBinding.rootView);
            this.binding = imageLabelBinding;
        }
    }

    public ApproachAdapter(Context context, ArrayList<String> list) {
        this.list = list;
        this.color = "";
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public ApproachViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_approach_layout2, viewGroup, false);
        // Tracks which required view is missing for the error message
        int missingId = R.id.bullet;
        // If bullet is found but tvApproach is not, missingId already holds R.id.tvApproach when
        // the exception is built.
        ImageView bullet = (ImageView) ViewBindings.findChildViewById(view, R.id.bullet);
        if (bullet != null) {
            missingId = R.id.tvApproach;
            TextView tvApproach = (TextView) ViewBindings.findChildViewById(view, R.id.tvApproach);
            if (tvApproach != null) {
                ImageLabelBinding imageLabelBinding = new ImageLabelBinding((LinearLayoutCompat) view, bullet, tvApproach, 0);
                return new ApproachViewHolder(imageLabelBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ApproachViewHolder approachViewHolder, int position) {
        Object obj = this.list.get(position);
        String text = (String) obj;
        ImageLabelBinding binding = approachViewHolder.binding;
        binding.labelView.setText(text);
        // A non-empty color that Color.parseColor cannot read throws IllegalArgumentException here
        // during binding.
        if (this.color.length() > 0) {
            ImageViewCompat.setImageTintList(binding.iconView, ColorStateList.valueOf(Color.parseColor(this.color)));
        }
    }
}
