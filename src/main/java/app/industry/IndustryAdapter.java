/*
 * Shows industries as rows with a name, an image, follow and unfollow buttons and a delete
 * checkbox. onCreateViewHolder inflates each row and checks its eight required children, and
 * IndustryViewHolder wires the button and card listeners once. onBindViewHolder then resets every
 * piece of row state from the Industry at that position and the adapter-wide showFollowButton and
 * isEditing flags. The industries list is the shared state: setIndustries and setTagList copy a
 * new list in and redraw everything, updateList swaps it silently, and removeItem swaps it and
 * animates one removal. getSelectedIds collects the ids of industries whose selected flag is true.
 */
package app.industry;

import app.db.migration.AppUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.Industry;

import databinding.IndustryRowBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.adapters.ClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ViewClickListener;
import app.ui.company3.CompanySelectListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.IndustryViewHolder> {

    /**
     * Used only to resolve the grey and colorSearchTag colours while binding.
     */
    public final Context context;
    public final boolean showFollowButton;
    /**
     * Kept as given. The unchecked cast at construction narrows each "? super" wildcard to its
     * exact type, and calls with those argument types still type-check because the function
     * accepts a supertype of each.
     */
    public final Function5<Integer, String, String, String, Integer, Unit> onItemClick;
    public ArrayList<Industry> industries = new ArrayList<>();
    /**
     * Public and read on every bind, so after changing it the caller must notify the rows before
     * the unfollow buttons turn grey and disabled, or back again.
     */
    public boolean isEditing;

    @SuppressWarnings("unchecked")
    public IndustryAdapter(Context context, boolean showFollowButton,
                    Function5<? super Integer, ? super String, ? super String, ? super String, ? super Integer, Unit> onItemClick) {
        this.context = context;
        this.showFollowButton = showFollowButton;
        this.onItemClick = (Function5<Integer, String, String, String, Integer, Unit>) onItemClick;
    }

    public final class IndustryViewHolder extends RecyclerView.ViewHolder {
        public IndustryRowBinding binding;
        public static final int VIEW_TYPE = 0;

        /**
         * Listeners are set once per holder, not per bind; each gets this holder, the adapter and
         * a fixed integer code.
         */
        public IndustryViewHolder(IndustryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.followButton.setOnClickListener(new ActionClickListener(this, IndustryAdapter.this, 8));
            binding.unFollowButton.setOnClickListener(new ClickDispatcher(IndustryAdapter.this, this, 13));
            binding.sharePriceCard.setOnClickListener(new ViewClickListener(IndustryAdapter.this, this, 11));
        }
    }

    @NonNull
    @Override
    public IndustryAdapter.IndustryViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                 int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_industory, parent, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = R.id.btnFollow;
        MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnFollow);
        if (followButton != null) {
            missingId = R.id.btnUnFollow;
            MaterialButton unFollowButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnUnFollow);
            if (unFollowButton != null) {
                missingId = R.id.cbSelect;
                CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbSelect);
                if (selectBox != null) {
                    missingId = R.id.ivIndustry;
                    ShapeableImageView industryImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivIndustry);
                    if (industryImage != null) {
                        // The layout root must be a LinearLayoutCompat. It is passed to the
                        // binding twice, once as the root and once as a field.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        missingId = R.id.pbFollow;
                        ProgressBar followProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbFollow);
                        if (followProgress != null) {
                            missingId = R.id.rlFollow;
                            RelativeLayout followLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFollow);
                            if (followLayout != null) {
                                missingId = R.id.sharePriceCard;
                                CardView sharePriceCard = (CardView) ViewBindings.findChildViewById(view, R.id.sharePriceCard);
                                if (sharePriceCard != null) {
                                    missingId = R.id.tvIndustry;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvIndustry);
                                    if (nameText != null) {
                                        IndustryRowBinding binding = new IndustryRowBinding(root, followButton, unFollowButton,
                                                selectBox, industryImage, root, followProgress, followLayout,
                                                sharePriceCard, nameText);
                                        return new IndustryViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId here names the first child not found. For example, if btnFollow and
        // btnUnFollow exist but cbSelect is absent, it is R.id.cbSelect.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryViewHolder holder, int position) {
        Industry item = industries.get(position);
        holder.binding.nameText.setText(item.getName());
        // followLayout goes to AppUtils.hide when showFollowButton is true and to AppUtils.show2
        // when it is false. One of the two runs on every bind, so a recycled row never keeps the
        // previous state.
        if (showFollowButton) AppUtils.hide(holder.binding.followLayout);
        else AppUtils.show2(holder.binding.followLayout);

        // Both branches set all four of stroke, text colour, enabled and clickable, so a row
        // recycled from the other editing state is fully reset.
        if (isEditing) {
            holder.binding.unFollowButton.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.grey)));
            holder.binding.unFollowButton.setTextColor(context.getColor(R.color.grey));
            holder.binding.unFollowButton.setEnabled(false);
            holder.binding.unFollowButton.setClickable(false);
        } else {
            holder.binding.unFollowButton.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.colorSearchTag)));
            holder.binding.unFollowButton.setTextColor(context.getColor(R.color.colorSearchTag));
            holder.binding.unFollowButton.setEnabled(true);
            holder.binding.unFollowButton.setClickable(true);
        }
        // Exactly one of the two buttons is shown: unfollow when added is TRUE, follow when added
        // is FALSE or null.
        if (Objects.equals(item.getAdded(), Boolean.TRUE)) {
            AppUtils.show2(holder.binding.unFollowButton);
            AppUtils.hide(holder.binding.followButton);
        } else {
            AppUtils.hide(holder.binding.unFollowButton);
            AppUtils.show2(holder.binding.followButton);
        }

        String image;
        // fullimage is preferred, and image is used only when fullimage is null or empty; if the
        // chosen value is null, no load starts.
        if (item.getFullimage() == null || item.getFullimage().isEmpty()) {
            image = item.getImage();
            if (image != null) {
                AppUtils.loadShapeImage(holder.binding.industryImage, image);
            }
        } else {
            image = item.getFullimage();
            if (image != null) {
                AppUtils.loadShapeImage(holder.binding.industryImage, image);
            }
        }
        // A null deleting flag hides the checkbox, the same as FALSE.
        holder.binding.deleteCheckBox.setVisibility(Objects.equals(item.isDeleting(), Boolean.TRUE)
                ? View.VISIBLE : View.GONE);
        holder.binding.deleteCheckBox.setChecked(Objects.equals(item.isSelected(), Boolean.TRUE));
        // A fresh CompanySelectListener replaces the previous one on every bind, after the checked
        // state above has been set.
        holder.binding.deleteCheckBox.setOnCheckedChangeListener(new CompanySelectListener(this, holder, 1));
    }

    @Override
    public int getItemCount() {
        return industries.size();
    }

    public ArrayList<String> getSelectedIds() {
        ArrayList<String> list = new ArrayList<>();
        for (Industry item : industries) {
            // Null flags count as unselected. Ids are turned into strings with String.valueOf and
            // kept in list order.
            if (Objects.equals(item.isSelected(), Boolean.TRUE)) {
                list.add(String.valueOf(item.getId()));
            }
        }
        return list;
    }

    public void setIndustries(ArrayList<Industry> list) {
        // Copies the caller's items into a new list, so later changes to the caller's list do not
        // reach the adapter; setTagList below does the same.
        industries = new ArrayList<>();
        industries.addAll(list);
        notifyDataSetChanged();
    }

    public void setTagList(ArrayList<Industry> tagList) {
        industries = new ArrayList<>();
        industries.addAll(tagList);
        notifyDataSetChanged();
    }

    /** Replaces the backing list without a redraw; the caller notifies the changed rows. */
    public void updateList(ArrayList<Industry> tagList) {
        // Copies, so the caller may keep editing tagList. Until the caller notifies, the
        // RecyclerView still shows the old rows.
        industries = new ArrayList<>(tagList);
    }

    /** Takes the list the row at index was just removed from and animates that removal. */
    public void removeItem(ArrayList<Industry> list, int index) {
        // index must be the position the item had before it was removed. For example, with five
        // rows and the third removed, list holds four items and index is 2, and the old rows 3 and
        // 4 move up to 2 and 3.
        industries = new ArrayList<>(list);
        notifyItemRemoved(index);
    }
}
