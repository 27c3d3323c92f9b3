/*
 * Shows a list of strings as bullet-point rows in a RecyclerView, with no tinting. Its holder
 * wraps the bullet and label views found in the inflated row, and binding only sets each row's
 * text.
 */
package app.insight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;

import java.util.ArrayList;

import app.databinding.ImageLabelBinding;
import androidx.viewbinding.ViewBindings;

public final class TraitAdapter extends RecyclerView.Adapter<TraitAdapter.TraitViewHolder> {

    public final ArrayList<String> traits;

    public static final class TraitViewHolder extends RecyclerView.ViewHolder {

        public ImageLabelBinding binding;

        public TraitViewHolder(ImageLabelBinding imageLabelBinding) {
            super((ConstraintLayout) imageLabelBinding.rootView);
            this.binding = imageLabelBinding;
        }
    }

    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified.
     */
    public TraitAdapter(ArrayList<String> tagList) {
        this.traits = tagList;
    }

    @Override
    public int getItemCount() {
        return this.traits.size();
    }

    @Override
    public TraitViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_bullet_point_trait, viewGroup, false);
        // Tracks which required view is missing for the error message
        int missingId = R.id.bullet;
        // The bullet is looked up first, so it is the view named when both views are missing. The
        // row's root must be a ConstraintLayout for the cast when the binding is built.
        ImageView bullet = (ImageView) ViewBindings.findChildViewById(view, R.id.bullet);
        if (bullet != null) {
            missingId = R.id.trait;
            TextView trait = (TextView) ViewBindings.findChildViewById(view, R.id.trait);
            if (trait != null) {
                ImageLabelBinding imageLabelBinding = new ImageLabelBinding((ConstraintLayout) view, bullet, trait, 1);
                return new TraitViewHolder(imageLabelBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reaching this line means a required child is absent; the NullPointerException names it
        // by its full resource name, in the form package:id/trait.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(TraitViewHolder traitViewHolder, int position) {
        Object obj = this.traits.get(position);
        traitViewHolder.binding.labelView.setText((CharSequence) obj);
    }
}
