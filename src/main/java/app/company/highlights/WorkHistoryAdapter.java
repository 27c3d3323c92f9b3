/*
 * RecyclerView adapter that renders PersonCareerDataX entries either as work history or as
 * education, depending on the isEducation flag. onCreateViewHolder inflates the row and resolves
 * its image, card and text views into a ProfileItemBinding. onBindViewHolder fills the text views
 * for the current mode, then loads the entry's image URL into the avatar with Glide using the
 * stored context. When there is nothing to load, the avatar is cleared instead.
 */
package app.company.highlights;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elverel.app.R;
import com.elverel.app.data.model.PersonCareerDataX;

import app.databinding.ProfileItemBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.db.migration.AppUtils;

public final class WorkHistoryAdapter extends RecyclerView.Adapter<WorkHistoryAdapter.WorkHistoryViewHolder> {
    public Context context;
    public ArrayList<PersonCareerDataX> data;
    /**
     * The constructor sets this, and it is public and read on every bind, so every row follows its
     * current value.
     */
    public boolean isEducation;

    public WorkHistoryAdapter(Context context, ArrayList<PersonCareerDataX> achievementsList, boolean isEducation) {
        this.context = context;
        data = achievementsList;
        this.isEducation = isEducation;
    }

    @Override
    public void onBindViewHolder(WorkHistoryViewHolder holder, int position) {
        PersonCareerDataX item = data.get(position);
        ProfileItemBinding binding = holder.binding;
        if (!isEducation) {
            // In work mode the company goes to the time view, the designation to subtitle and the
            // duration to title.
            binding.time.setText(item.getCompany());
            binding.subtitle.setText(item.getDesignation());
            binding.title.setText(item.getDuration());
        } else {
            // Education entries show only the institute
            binding.time.setText(item.getInstitute());
            AppUtils.hide(binding.subtitle);
            AppUtils.hide(binding.title);
        }
        Context context = this.context;
        // The binding's avatar must be an AppCompatImageView, or this cast throws
        // ClassCastException.
        AppCompatImageView imageView = (AppCompatImageView) binding.avatar;
        String image = item.getImage();
        // With no context, image view or URL, no load starts. A null or empty URL both count as no
        // image. Any earlier image or pending load on the view is cleared.
        if (context == null || imageView == null || image == null || image.length() == 0) {
            // Without this clear, a request started while this recycled view showed another entry
            // could still finish and put that entry's image here.
            if (imageView != null) {
                Glide.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
            }
            return;
        }
        try {
            // The grey color shows while loading and on failure. Results are cached on disk in
            // both source and transformed form but skip the memory cache, so each bind reads from
            // disk or the network. The image appears without a fade.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(image).error(R.color.greyHeading))
                    .placeholder(R.color.greyHeading)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).dontAnimate();
            request.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WorkHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_work_history, parent, false);
        // Each lookup sets id first, so the exception names the first missing child, checked in
        // the order cvImage, ivImage, sharePriceCard, tvCompanyName, tvHeading, tvTitle.
        int id = R.id.cvImage;
        CardView cvImage = (CardView) ViewBindings.findChildViewById(view, R.id.cvImage);
        if (cvImage != null) {
            id = R.id.ivImage;
            AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
            if (ivImage != null) {
                id = R.id.sharePriceCard;
                CardView sharePriceCard = (CardView) ViewBindings.findChildViewById(view, R.id.sharePriceCard);
                if (sharePriceCard != null) {
                    id = R.id.tvCompanyName;
                    TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                    if (tvCompanyName != null) {
                        id = R.id.tvHeading;
                        TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                        if (tvHeading != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                ProfileItemBinding binding = new ProfileItemBinding((LinearLayoutCompat) view, cvImage, ivImage, sharePriceCard, tvCompanyName, tvHeading, tvTitle);
                                return new WorkHistoryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class WorkHistoryViewHolder extends RecyclerView.ViewHolder {
        public ProfileItemBinding binding;

        public WorkHistoryViewHolder(ProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
