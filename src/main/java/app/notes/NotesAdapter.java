/*
 * RecyclerView adapter that shows a person's notes, each with author, time, edited marker,
 * personality colours and clickable mentions. It keeps the caller's list by reference and changes
 * it through the notify methods below, so the list and the shown rows stay in step. Rows are built
 * in onCreateViewHolder, which also wires the edit and delete buttons, and filled in
 * onBindViewHolder on every bind. Mention spans made there call back into this adapter for
 * navigation and colour.
 */
package app.notes;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.NotesResult;
import com.elverel.app.data.model.PersonMentions;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.util.PersonalityGradientView;

import app.databinding.ItemNotesLayoutBinding;
import app.db.migration.AppUtils;
import app.listeners.ClickDispatcher;
import app.ui.click.ActionClickListener;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesViewHolder> {

    /**
     * Read by each mention span when tapped, to open the people dashboard.
     */
    public NavController navController;
    /**
     * Compared with each note author's id to decide whether edit and delete are shown.
     */
    public String personId;
    /**
     * Used for colour lookups by this adapter and by its mention spans.
     */
    public final Context context;
    public ArrayList<NotesResult> notes;
    public final Function3<Integer, String, String, Unit> clickHandler;
    /**
     * The cast of the handler only narrows the generic wildcards, which are erased at run time;
     * personId and the list must be non-null.
     */
    public NotesAdapter(NavController navController, String personId, Context context, ArrayList<NotesResult> list, Function3<? super Integer, ? super String, ? super String, Unit> triFunction) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(list, "list");
        this.navController = navController;
        this.personId = personId;
        this.context = context;
        this.notes = list;
        this.clickHandler = (Function3<Integer, String, String, Unit>) triFunction;
    }

    /** Appends a page of notes. */
    public final void updateItems(ArrayList<NotesResult> items) {
        // The old size is the first new position: with 10 notes and a page of 5, rows 10 to 14 are
        // announced as inserted.
        int start = this.notes.size();
        this.notes.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Redraws the list after a page came back empty. */
    public final void onItemRemoved() {
        // With no specific range known, every visible row is rebound.
        notifyDataSetChanged();
    }

    /** Replaces the note at position with its edited version. */
    public final void onItemUpdated(int position, NotesResult note) {
        // The position must already exist; set does not grow the list and throws when it is out of
        // range.
        this.notes.set(position, note);
        notifyItemChanged(position);
    }

    /** Puts a new note at the top. */
    public final void onItemAdded(NotesResult note) {
        // Inserting at index 0 shifts every existing note down by one, which notifyItemInserted(0)
        // tells the view.
        this.notes.add(0, note);
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    @Override
    public void onBindViewHolder(@NotNull NotesViewHolder notesViewHolder, int position) {
        Intrinsics.checkNotNullParameter(notesViewHolder, "holder");
        Object item = this.notes.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        NotesResult notesResult = (NotesResult) item;
        TextView textView = notesViewHolder.binding.note;
        Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.note");

        // The span text is the comment text; mention indexes are offsets into it, start inclusive
        // and end exclusive.
        SpannableString spannableString = new SpannableString(String.valueOf(notesResult.getComment() != null ? notesResult.getComment().getText() : null));
        if (notesResult.getComment() != null) {
            if (notesResult.getComment().getEntities() != null) {
                if (notesResult.getComment().getEntities().getPersonMentions() != null) {
                    for (PersonMentions personMentions : notesResult.getComment().getEntities().getPersonMentions()) {
                        try {
                            // A mention whose end passes the text length is skipped, and any
                            // exception while reading or setting one is printed and skipped, so
                            // one bad mention does not stop the rest: for text Hi Ann of length 6,
                            // indexes 3 to 6 are linked while 3 to 7 are not.
                            if (personMentions.getIndexes().getEnd() <= (notesResult.getComment().getText() != null ? notesResult.getComment().getText().length() : null)) {
                                spannableString.setSpan(new MentionClickableSpan(this, personMentions), personMentions.getIndexes().getStart(), personMentions.getIndexes().getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        textView.setText(spannableString);
        // Without a link movement method the clickable spans receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped mention from showing a pressed background.
        textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Only an explicit TRUE shows the chip; null or false hides it, and both branches are
        // needed because recycled rows keep the previous note's visibility.
        if (notesResult.getComment() != null && Intrinsics.areEqual(notesResult.getComment().getChanged(), Boolean.TRUE)) {
            Chip chip = notesViewHolder.binding.edited;
            Intrinsics.checkNotNullExpressionValue(chip, "itemBinding.edited");
            AppUtils.show(chip);
        } else {
            Chip editedChip = notesViewHolder.binding.edited;
            Intrinsics.checkNotNullExpressionValue(editedChip, "itemBinding.edited");
            AppUtils.hide(editedChip);
        }

        // The timestamp string is shown as received, with no formatting.
        notesViewHolder.binding.time.setText(notesResult.getComment() != null ? notesResult.getComment().getDateTimeStamp() : null);

        // Collects the author's non-empty personality colours in order; null or empty colour
        // strings are dropped.
        ArrayList colors = new ArrayList();
        if (notesResult.getComment() != null && notesResult.getComment().getPerson() != null
                && notesResult.getComment().getPerson().getPersonalityTypes() != null) {
            for (PersonalityType personalityType : notesResult.getComment().getPerson().getPersonalityTypes()) {
                String color = personalityType.getColor();
                if (!((color == null || color.length() == 0))) {
                    colors.add(String.valueOf(personalityType.getColor()));
                }
            }
        }

        ShapeableImageView imageView = notesViewHolder.binding.ivPerson;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivPerson");
        AppUtils.loadShapeImage(imageView, String.valueOf(notesResult.getComment() != null && notesResult.getComment().getPerson() != null ? notesResult.getComment().getPerson().getPersonImage() : null));
        // A single colour is duplicated, so any non-empty list passed on has at least two entries:
        // [c] becomes [c, c].
        if (colors.size() == 1) {
            colors.addAll(colors);
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout when there are no
        // colours.
        if (!colors.isEmpty()) {
            notesViewHolder.binding.imageViewTriangle.setColors(colors);
            notesViewHolder.binding.imageViewTriangle.setVisibility(View.VISIBLE);
        } else {
            notesViewHolder.binding.imageViewTriangle.setVisibility(View.INVISIBLE);
        }


        // A missing comment or person gives null here, which leaves the name blank.
        notesViewHolder.binding.name.setText(notesResult.getComment() != null && notesResult.getComment().getPerson() != null ? notesResult.getComment().getPerson().getPersonName() : null);
        String companyName = notesResult.getComment() != null && notesResult.getComment().getPerson() != null ? notesResult.getComment().getPerson().getCompanyName() : null;

        boolean isEmpty = companyName == null || companyName.length() == 0;
        // With no company the designation stands alone; otherwise the company is appended after an
        // at sign, so Lead and Corp give Lead @Corp.
        notesViewHolder.binding.designation.setText(isEmpty ? (notesResult.getComment() != null && notesResult.getComment().getPerson() != null ? notesResult.getComment().getPerson().getPersonDesignation() : null) : notesResult.getComment().getPerson().getPersonDesignation() + " @" + (notesResult.getComment() != null ? notesResult.getComment().getPerson().getCompanyName() : null));


        // Edit and delete appear only on notes whose author id equals this adapter's personId;
        // Objects.equals also treats two nulls as equal.
        if (Objects.equals(
                this.personId,
                notesResult.getComment() != null && notesResult.getComment().getPerson() != null ? notesResult.getComment().getPerson().getPersonId() : null
        )) {
            TextView editView = notesViewHolder.binding.edit;
            Intrinsics.checkNotNullExpressionValue(editView, "itemBinding.edit");
            AppUtils.show(editView);

            TextView deleteView = notesViewHolder.binding.delete;
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemBinding.delete");
            AppUtils.show(deleteView);
        } else {
            TextView editView = notesViewHolder.binding.edit;
            Intrinsics.checkNotNullExpressionValue(editView, "itemBinding.edit");
            AppUtils.hide(editView);

            TextView deleteView = notesViewHolder.binding.delete;
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemBinding.delete");
            AppUtils.hide(deleteView);
        }
    }

    @NotNull
    @Override
    public NotesViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated without attaching, since the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes_layout, parent, false);

        // missingId always holds the id being looked up next, so the exception below names the
        // first view absent from the layout.
        int missingId = R.id.delete;
        TextView deleteView = (TextView) ViewBindings.findChildViewById(itemView, R.id.delete);
        if (deleteView != null) {
            missingId = R.id.designation;
            TextView designationView = (TextView) ViewBindings.findChildViewById(itemView, R.id.designation);
            if (designationView != null) {
                missingId = R.id.edit;
                TextView editView = (TextView) ViewBindings.findChildViewById(itemView, R.id.edit);
                if (editView != null) {
                    missingId = R.id.edited;
                    Chip chip = (Chip) ViewBindings.findChildViewById(itemView, R.id.edited);
                    if (chip != null) {
                        missingId = R.id.frameLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(itemView, R.id.frameLayout);
                        if (frameLayout != null) {
                            missingId = R.id.imageView_triangle;
                            PersonalityGradientView imageView = (PersonalityGradientView) ViewBindings.findChildViewById(itemView, R.id.imageView_triangle);
                            if (imageView != null) {
                                missingId = R.id.ivPerson;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.ivPerson);
                                if (shapeableImageView != null) {
                                    missingId = R.id.name;
                                    TextView nameView = (TextView) ViewBindings.findChildViewById(itemView, R.id.name);
                                    if (nameView != null) {
                                        missingId = R.id.note;
                                        TextView noteView = (TextView) ViewBindings.findChildViewById(itemView, R.id.note);
                                        if (noteView != null) {
                                            missingId = R.id.reasonBox;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.reasonBox);
                                            if (linearLayout != null) {
                                                missingId = R.id.time;
                                                TextView timeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.time);
                                                if (timeView != null) {
                                                    // Every child was found, so the binding is built
                                                    // with the inflated root as its ConstraintLayout.
                                                    return new NotesViewHolder(new ItemNotesLayoutBinding((ConstraintLayout) itemView, deleteView, designationView, editView, chip, frameLayout, imageView, shapeableImageView, nameView, noteView, linearLayout, timeView));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    /**
     * Holds one row's binding; its click listeners are attached once here, not on every bind, and
     * each gets both this adapter and the holder.
     */
    public final class NotesViewHolder extends RecyclerView.ViewHolder {
        public static final int FLAG_NONE = 0;
        @NotNull
        public final ItemNotesLayoutBinding binding;

        public NotesViewHolder(ItemNotesLayoutBinding itemNotesLayoutBinding) {
            super(itemNotesLayoutBinding.rootView);
            this.binding = itemNotesLayoutBinding;
            itemNotesLayoutBinding.edit.setOnClickListener(new ClickDispatcher(NotesAdapter.this, this, 9));
            itemNotesLayoutBinding.delete.setOnClickListener(new ActionClickListener(NotesAdapter.this, this, 14));
        }
    }
}
