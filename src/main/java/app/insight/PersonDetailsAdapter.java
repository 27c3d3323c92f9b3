/*
 * Binds each PersonDetailsData item to a row with a title, an HTML description and a nested list
 * of tips. Each part whose data is null or empty is hidden. The tips list gets a fresh
 * ApproachAdapter on every bind, and this adapter's color is handed down to it to tint the tip
 * bullets.
 */
package app.insight;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.PersonDetailsData;

import java.util.ArrayList;

import app.databinding.DealingBinding;
import app.db.migration.AppUtils;

public final class PersonDetailsAdapter extends RecyclerView.Adapter<PersonDetailsAdapter.PersonDetailsViewHolder> {

    /**
     * Copied into each nested ApproachAdapter at bind time; empty leaves the bullets untinted.
     */
    public String color;
    public Context context;

    public ArrayList<PersonDetailsData> list;

    public static final class PersonDetailsViewHolder extends RecyclerView.ViewHolder {

        public DealingBinding binding;

        public PersonDetailsViewHolder(DealingBinding dealingBinding) {
            super((ConstraintLayout) dealingBinding.rootView);
            this.binding = dealingBinding;
        }
    }

    public PersonDetailsAdapter(Context context, ArrayList<PersonDetailsData> list) {
        this.context = context;
        this.list = list;
        this.color = "";
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public PersonDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DealingBinding dealingBinding = DealingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PersonDetailsViewHolder(dealingBinding);
    }

    @Override
    public void onBindViewHolder(PersonDetailsViewHolder personDetailsViewHolder, int position) {
        Object obj = this.list.get(position);
        PersonDetailsData personDetailsData = (PersonDetailsData) obj;
        DealingBinding binding = personDetailsViewHolder.binding;
        // Both branches set visibility because rows are recycled: a row hidden for one item must
        // be shown again when it is reused for an item that has tips.
        if (personDetailsData.getTips() == null || personDetailsData.getTips().isEmpty()) {
            RecyclerView tipsList = (RecyclerView) binding.rvTips;
            AppUtils.hide(tipsList);
        } else {
            RecyclerView tipsList = (RecyclerView) binding.rvTips;
            AppUtils.show(tipsList);
            // A new adapter per bind takes this item's own tips list, so no rows carry over from
            // the item the row showed before. Nested scrolling is then disabled so scrolling is
            // left to the outer list.
            ApproachAdapter approachAdapter = new ApproachAdapter(this.context, personDetailsData.getTips());
            String color = this.color;
            approachAdapter.color = color;
            ((RecyclerView) binding.rvTips).setAdapter(approachAdapter);
            ((RecyclerView) binding.rvTips).setNestedScrollingEnabled(false);
        }
        // An empty string counts as missing, so it hides the title rather than showing an empty
        // line.
        if (personDetailsData.getTitle() == null || personDetailsData.getTitle().length() == 0) {
            TextView titleText = binding.titleEngaging;
            AppUtils.hide(titleText);
        } else {
            TextView titleText = binding.titleEngaging;
            AppUtils.show(titleText);
            binding.titleEngaging.setText(personDetailsData.getTitle());
        }
        if (personDetailsData.getDescription() == null || personDetailsData.getDescription().length() == 0) {
            TextView descriptionText = (TextView) binding.tvDealing;
            AppUtils.hide(descriptionText);
        } else {
            TextView descriptionText = (TextView) binding.tvDealing;
            // The description is parsed as HTML. From API 24 the legacy mode flag is passed, and
            // older versions use the one-argument form, which gives the same legacy parsing.
            AppUtils.show(descriptionText);
            ((TextView) binding.tvDealing).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(personDetailsData.getDescription(), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(personDetailsData.getDescription()));
        }
    }
}
