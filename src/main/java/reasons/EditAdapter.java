/*
 * Binds a list of Notes to item_reason rows: each row reads the note's Comment for heading, text
 * and date, and shows the edit control only for editable comments. Clicks on that control go
 * through a ViewClickListener created once per holder, which ends in the three-argument listener;
 * the list itself is replaced wholesale through notifyDataSetChanged(list).
 */
package reasons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.Comment;
import com.elverel.app.data.model.Notes;

import java.util.ArrayList;

import app.databinding.ItemReasonBinding;
import app.ui.click.ViewClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The reasons given for a member's category, one row each (heading, text, date); a row's edit
 * button reports (position, "OnClick", "Edit") through listener.
 */
public final class EditAdapter extends RecyclerView.Adapter<EditAdapter.EditViewHolder> {
    public final Context context;
    public ArrayList<Notes> reasons;
    public final Function3<Integer, String, String, Unit> listener;

    @SuppressWarnings("unchecked")
    public EditAdapter(Context context, ArrayList<Notes> reasons, Function3<? super Integer, ? super String, ? super String, Unit> listener) {
        this.context = context;
        this.reasons = reasons;
        // The cast narrows the wildcard type so the listener can be stored and invoked with
        // Integer and String arguments, which any function over their supertypes accepts.
        this.listener = (Function3<Integer, String, String, Unit>) listener;
    }

    public final class EditViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemReasonBinding binding;

        public EditViewHolder(ItemReasonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Wired once when the holder is made, not on each bind, so a recycled row keeps a
            // single click listener.
            binding.edit.setOnClickListener(new ViewClickListener(this, EditAdapter.this, 14));
        }
    }

    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditViewHolder(ItemReasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EditViewHolder holder, int position) {
        // A note with no comment gives null to all three texts, which leaves them empty, and hides
        // the edit control.
        Comment comment = reasons.get(position).getComment();
        holder.binding.heading.setText(comment != null ? comment.getHeading() : null);
        holder.binding.text.setText(comment != null ? comment.getText() : null);
        holder.binding.date.setText(comment != null ? comment.getDateTimeStamp() : null);
        // Only reasons the server marks editable offer the edit button.
        holder.binding.edit.setVisibility(comment != null && Boolean.TRUE.equals(comment.getEditable()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /** Shows the given reasons and redraws every row. */
    public final void notifyDataSetChanged(ArrayList<Notes> list) {
        this.reasons = list;
        notifyDataSetChanged();
    }
}
