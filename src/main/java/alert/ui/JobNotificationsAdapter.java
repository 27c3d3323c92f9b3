/*
 * Shows a list of JobNotificationsModel entries as RecyclerView rows, each inflated from
 * item_job_notification_layout and held in a PersonalityCardBinding2. onCreateViewHolder inflates
 * a row and checks that each required child view exists. onBindViewHolder fills the row's text,
 * image, background and gradient from the item at that position, using getHighlightTerms for the
 * words to bold in the message. The items list is the one the caller passed in, and replaceItems
 * rewrites it in place. ItemViewHolder attaches click listeners that receive both the holder and
 * this adapter.
 */
package alert.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import app.ui.adapters.ClickDispatcher;
import app.ui.click.ViewClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.databinding.PersonalityCardBinding2;
import app.function.TriFunction;
import app.db.migration.AppUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.JobNotificationsModel;
import com.elverel.app.data.model.PersonalityTypes;
import com.elverel.app.util.PersonalityGradientView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class JobNotificationsAdapter extends RecyclerView.Adapter<JobNotificationsAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * This is the same list object the constructor received, not a copy. replaceItems and
     * getItemCount work on it directly, so outside changes show up here too, but only replaceItems
     * notifies the adapter.
     */
    public final ArrayList<JobNotificationsModel> items;
    /**
     * Callback taking an Integer and two Strings and returning Unit, stored as the constructor
     * received it.
     */
    @NotNull
    public final TriFunction<Integer, String, String, Unit> onItemAction;

    public JobNotificationsAdapter(Context context,
                                   ArrayList<JobNotificationsModel> items,
        @NotNull TriFunction<? super Integer, ? super String, ? super String, Unit> onItemAction
    ) {
        this.context = context;
        this.items = items;
        // The raw cast lets a function with wildcard parameter types be assigned to the exactly
        // typed field.
        this.onItemAction = (TriFunction) onItemAction;
        new ArrayList<String>();
    }

    /**
     * Builds the list of words to bold in a row's message. The trimmed person name and date always
     * come first, so the list never has fewer than two entries. Each value passes through
     * String.valueOf, so a null field becomes the text "null".
     */
    @NonNull
    public final ArrayList<String> getHighlightTerms(final JobNotificationsModel item) {
        final ArrayList result = new ArrayList();
        result.add(StringsKt.trim(String.valueOf(item.getPersonName())).toString());
        result.add(StringsKt.trim(String.valueOf(item.getDate())).toString());
        final String messageType = item.getMessageType();
        if (messageType != null) {
            // The hash code selects a case and equals confirms the exact string, since different
            // strings can share a hash. For example, "Designation" adds old company, new company
            // and designation for five terms, "ShareDorneRex" adds the group name for three, and
            // any other or null type stays at two.
            switch (messageType.hashCode()) {
                case -1679829923:
                    if (messageType.equals("Company")) {
                        result.add(StringsKt.trim(String.valueOf(item.getOldCompany())).toString());
                        result.add(StringsKt.trim(String.valueOf(item.getNewCompany())).toString());
                        result.add(StringsKt.trim(String.valueOf(item.getPersonDesignation())).toString());
                    }
                    break;
                case -329714261:
                    if (messageType.equals("ShareDorneRex")) {
                        result.add(StringsKt.trim(String.valueOf(item.getGroupName())).toString());
                    }
                    break;
                case 766937047:
                    if (messageType.equals("Designation")) {
                        result.add(StringsKt.trim(String.valueOf(item.getOldCompany())).toString());
                        result.add(StringsKt.trim(String.valueOf(item.getNewCompany())).toString());
                        result.add(StringsKt.trim(String.valueOf(item.getPersonDesignation())).toString());
                    }
                    break;
            }
        }

        return result;
    }

    /**
     * Fills a possibly recycled holder from the item at this position. Each field is set on both
     * the present and the absent branch, so a reused row never keeps text, image, background or
     * gradient from the item it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull final JobNotificationsAdapter.ItemViewHolder holder, final int position) {
        JobNotificationsModel item = items.get(position);

        final JobNotificationsModel item2 = item;
        String dateTimeStamp = item2.getDateTimeStamp();
        if (dateTimeStamp != null) {
            holder.binding.subtitle.setText(dateTimeStamp);
        } else {
            holder.binding.subtitle.setText("");
        }

        String message = item2.getMessage();
        if (message != null) {

            String updatedMessage = message.replace("\"", "");
            holder.binding.title.setText(updatedMessage);

            if (!this.getHighlightTerms(item2).isEmpty()) {
                TextView desc = holder.binding.title;
                Context ctx = this.context;
                ArrayList highlightTerms = this.getHighlightTerms(item2);
                // The text is read back from the title after the quotes were stripped, so every
                // match index refers to the text actually shown and not to the raw message.
                String descText = desc.getText().toString();
                SpannableStringBuilder formattedText = new SpannableStringBuilder();
                formattedText.append(desc.getText().toString());
                Iterator termIterator = highlightTerms.iterator();

                // bold every term that occurs in the description
                while (termIterator.hasNext()) {
                    String search = (String) termIterator.next();
                    // The pair's first and second values serve as the span's start and end, and
                    // the span is added only when neither is -1. The lookup is repeated for each
                    // value read, so a matching term runs it four times.
                    if (((Number) AppUtils.findSubstringRange(descText, search).getFirst()).intValue() != -1 && ((Number) AppUtils.findSubstringRange(descText, search).getSecond()).intValue() != -1) {
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        formattedText.setSpan(boldSpan, ((Number) AppUtils.findSubstringRange(descText, search).getFirst()).intValue(), ((Number) AppUtils.findSubstringRange(descText, search).getSecond()).intValue(), 33);
                    }
                }

                // The bolded builder replaces the plain text set above. LinkMovementMethod lets
                // the title react to touches on its text, and a transparent highlight color stops
                // any press tint from showing.
                desc.setText(formattedText);
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                desc.setHighlightColor(ContextCompat.getColor(ctx, android.R.color.transparent));
            }
        } else {
            holder.binding.title.setText("");
        }
        String personImage = item2.getPersonImage();
        // imageResult stays null only when there is no image value, which is what sends the row to
        // the ic_person fallback below.
        Unit imageResult = null;
        if (personImage != null) {
            ShapeableImageView companyImage = holder.binding.image;
            AppUtils.loadShapeImage(companyImage, personImage);
            Unit loaded = Unit.INSTANCE;
            imageResult = loaded;
        }

        if (imageResult == null) {
            holder.binding.image.setImageResource(R.drawable.ic_person);
        }

        // Comparing against true treats a null read flag like false, so only an explicit true
        // gives the white background; null or false gets filter_color.
        if (Intrinsics.areEqual(item2.getReadFlag(), true)) {
            ConstraintLayout readLayout = (ConstraintLayout) holder.binding.button;
            Context readContext = this.context;
            readLayout.setBackgroundColor(ContextCompat.getColor(readContext, R.color.white));
        } else {
            ConstraintLayout unreadLayout = (ConstraintLayout) holder.binding.button;
            Context unreadContext = this.context;
            unreadLayout.setBackgroundColor(ContextCompat.getColor(unreadContext, R.color.filter_color));
        }

        ArrayList colors = new ArrayList();
        Iterator typeIterator = item2.getPersonalityTypes().iterator();

        while (typeIterator.hasNext()) {
            PersonalityTypes type = (PersonalityTypes) typeIterator.next();
            String color = type.getColor();
            // Null or empty colors are skipped, so a type without a color adds nothing to the
            // gradient.
            if (color != null && color.length() != 0) {
                colors.add(String.valueOf(type.getColor()));
            }
        }

        // A single color is duplicated so setColors never receives exactly one entry; for example,
        // ["#FF0000"] becomes ["#FF0000", "#FF0000"], while two or more colors are left unchanged.
        if ((colors.size()) == 1) {
            colors.add((colors.get(0)));
        }

        // With no colors setColors is not called and the view is made invisible instead.
        if (!colors.isEmpty()) {
            holder.binding.gradientView.setColors(colors);
            holder.binding.gradientView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.gradientView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches it itself, then
     * looks up each required child in turn. id always holds the last id tried, so a failed lookup
     * names that view; for example, a missing imageView_triangle is reported when the gradient
     * view is absent.
     */
    @Override
    @NonNull
    public JobNotificationsAdapter.ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_notification_layout, parent, false);
        int id = R.id.desc;
        TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
        if (desc != null) {
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.imageView_triangle;
                PersonalityGradientView gradientView = (PersonalityGradientView) ViewBindings.findChildViewById(view, id);
                if (gradientView != null) {
                    id = R.id.ivCompanyLogo;
                    ShapeableImageView companyLogo = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (companyLogo != null) {
                        id = R.id.llMain;
                        ConstraintLayout llMain = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (llMain != null) {
                            id = R.id.parentLayout;
                            CardView parentLayout = (CardView) ViewBindings.findChildViewById(view, id);
                            if (parentLayout != null) {
                                id = R.id.time;
                                TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                                if (time != null) {
                                    PersonalityCardBinding2 binding = new PersonalityCardBinding2((ConstraintLayout) view, desc, frameLayout, gradientView, companyLogo, llMain, parentLayout, time);
                                    return new JobNotificationsAdapter.ItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The items list is replaced with a copy of newsList, then notifyDataSetChanged reaches the adapter.
     */
    public final void replaceItems(@NonNull final ArrayList<JobNotificationsModel> newsList) {
        // Copying first preserves the new elements when newsList is the same object as items,
        // because clearing items would otherwise also empty newsList before addAll runs.
        ArrayList modifiedLst = new ArrayList();
        modifiedLst.addAll(newsList);
        this.items.clear();
        this.items.addAll(modifiedLst);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The holder is an inner class rather than a static one so it can pass the enclosing adapter
     * to its listeners. The whole row gets a ClickDispatcher and the title gets its own
     * ViewClickListener, and each also receives this holder.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final PersonalityCardBinding2 binding;

        public ItemViewHolder(@NonNull PersonalityCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new ClickDispatcher(this, JobNotificationsAdapter.this, 3));
            binding.title.setOnClickListener(new ViewClickListener(this, JobNotificationsAdapter.this, 2));
        }
    }
}
