/*
 * RecyclerView adapter that shows each PersonCareerDataX in the caller's list as a card with two
 * text lines. onCreateViewHolder inflates the row and wraps its two text views in a
 * TitleCardBinding kept on the view holder. onBindViewHolder fills them from the item at the row's
 * position, and getItemCount reports the list size. The list is kept by reference, so the caller's
 * later edits are read here once RecyclerView is notified.
 */
package app.company.highlights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.PersonCareerDataX;

import app.databinding.TitleCardBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {
    public ArrayList<PersonCareerDataX> achievementsList;

    public AchievementAdapter(ArrayList<PersonCareerDataX> achievementsList) {
        this.achievementsList = achievementsList;
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        PersonCareerDataX item = achievementsList.get(position);
        TitleCardBinding binding = holder.binding;
        binding.subtitleView.setText(item.getTitle());
        binding.titleView.setText(item.getDescription());
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would give the view a parent and make RecyclerView fail when adding it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_big_achieve, parent, false);
        // id is set before each lookup, so the exception below names the first missing child; if
        // tvBigAchieveData is found but tvBigAchieveTitle is not, the message names
        // tvBigAchieveTitle.
        int id = R.id.tvBigAchieveData;
        TextView tvBigAchieveData = (TextView) ViewBindings.findChildViewById(view, R.id.tvBigAchieveData);
        if (tvBigAchieveData != null) {
            id = R.id.tvBigAchieveTitle;
            TextView tvBigAchieveTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvBigAchieveTitle);
            if (tvBigAchieveTitle != null) {
                // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
                TitleCardBinding binding = new TitleCardBinding((LinearLayoutCompat) view, tvBigAchieveData, tvBigAchieveTitle);
                return new AchievementViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return achievementsList.size();
    }

    public static final class AchievementViewHolder extends RecyclerView.ViewHolder {
        public TitleCardBinding binding;

        public AchievementViewHolder(TitleCardBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
