/*
 * RecyclerView adapter that lists plain strings as rows of a bullet icon followed by a label.
 * onCreateViewHolder inflates the row and puts its bullet and text view into an IconLabelBinding.
 * onBindViewHolder sets the label from the string at the position and tints the bullet once
 * setColor has stored a non-empty color. The color is shared by every row and starts empty, so
 * until then bullets keep the tint from the layout.
 */
package app.company.highlights;

import android.view.LayoutInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;

import app.databinding.IconLabelBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import androidx.core.widget.ImageViewCompat;

public final class ApproachAdapter extends RecyclerView.Adapter<ApproachAdapter.ApproachViewHolder> {
    public ArrayList<String> list;
    /**
     * Read by onBindViewHolder; a non-empty value must be a form Color.parseColor accepts, such as
     * "#FF5722", or binding throws IllegalArgumentException.
     */
    public String mColor;

    public ApproachAdapter(Context context, ArrayList<String> list) {
        this.list = list;
        mColor = "";
    }

    @Override
    public void onBindViewHolder(ApproachViewHolder holder, int position) {
        String item = list.get(position);
        IconLabelBinding binding = holder.binding;
        binding.labelText.setText(item);
        // Tint the bullet only once a color has been set
        if (mColor.length() > 0) {
            ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(Color.parseColor(mColor)));
        }
    }

    @Override
    public ApproachViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approach_layout, parent, false);
        // id follows the lookup in progress, so the exception below names whichever of bullet or
        // tvApproach was missing.
        int id = R.id.bullet;
        ImageView bullet = (ImageView) ViewBindings.findChildViewById(view, R.id.bullet);
        if (bullet != null) {
            id = R.id.tvApproach;
            TextView tvApproach = (TextView) ViewBindings.findChildViewById(view, R.id.tvApproach);
            if (tvApproach != null) {
                IconLabelBinding binding = new IconLabelBinding((LinearLayoutCompat) view, bullet, tvApproach);
                return new ApproachViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only rows bound after this call pick up the new color, because nothing here asks
     * RecyclerView to rebind rows already on screen.
     */
    public final void setColor(String color) {
        mColor = color;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class ApproachViewHolder extends RecyclerView.ViewHolder {
        public IconLabelBinding binding;

        public ApproachViewHolder(IconLabelBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
