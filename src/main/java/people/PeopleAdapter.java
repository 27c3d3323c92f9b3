/*
 * Binds a list of PeopleMember entries to a RecyclerView with two view types. An entry whose
 * person id equals a marker string gets a loading row; every other entry gets a person row built
 * from item_people. Binding copies each member's follow state, personality colors, archetype,
 * company, change flag and selection into the row. ItemClickListener and
 * CategoryLongClickListener, attached in PeopleViewHolder, send the row's current position,
 * "OnClick" and an action name through actionCallback. Every list update copies the caller's list
 * into a new ArrayList and then sends one notify call.
 */
package people;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.data.model.TopEntityArcheType;
import com.elverel.app.util.PersonalityGradientView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.databinding.PeopleItemBinding;
import app.databinding.PersonItemBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.db.migration.AppUtils;
import app.listeners.ClickDispatcher;
import app.ui.click.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only in the PeopleViewHolder constructor, so changing it affects only holders created
     * afterwards.
     */
    public boolean allowLongClick;
    /**
     * Called by the row listeners with the adapter position, "OnClick" and an action name; the
     * constructor does not null-check it.
     */
    public final Function3<? super Integer, ? super String, ? super String, Unit> actionCallback;
    public Context context;
    /**
     * When true, bind greys out and disables btnUnFollow and hides the changed marker, and long
     * presses skip the callback.
     */
    public boolean disableFollow;
    /**
     * Set to 1 so it differs from TYPE_PERSON (0). getItemViewType returns it for marker entries,
     * and onCreateViewHolder compares against it.
     */
    public int loadingViewType;
    public final NavController navController;
    /**
     * Replaced by each update method. Listeners index it by adapter position, so it must match
     * what RecyclerView was last notified of.
     */
    public ArrayList<PeopleMember> people;
    /**
     * Controls rlFollow's visibility on every bind.
     */
    public boolean showBadge;

    public PeopleAdapter(Context context, NavController navController, boolean showBadge, boolean flag, boolean allowLongClick, Function3<? super Integer, ? super String, ? super String, Unit> actionCallback, int defaultsMask) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navController, "navController");
        // Bits 4 and 0x10 of defaultsMask reset showBadge and allowLongClick to false.
        boolean badge = (defaultsMask & 4) != 0 ? false : showBadge;
        // Example: a mask of 0x14 clears both flags, while a mask of 4 clears only showBadge and
        // keeps the allowLongClick argument.
        boolean longClick = (defaultsMask & 0x10) != 0 ? false : allowLongClick;
        this.context = context;
        this.navController = navController;
        this.showBadge = badge;
        this.allowLongClick = longClick;
        this.actionCallback = actionCallback;
        this.people = new ArrayList<>();
        this.loadingViewType = 1;
    }

    /**
     * Only PeopleViewHolder rows are bound; a loading row gets nothing. The visibility of the
     * follow buttons, chip, company name, marker and checkbox is set on both branches, because a
     * recycled row keeps whatever an earlier bind left.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PeopleViewHolder) {
            final PeopleMember personMember = this.people.get(n);
            Intrinsics.checkNotNullExpressionValue((Object) personMember, "peopleList[position]");
            final PersonItemBinding2 binding = ((PeopleViewHolder)holder).binding;
            binding.rlFollow.setVisibility(showBadge ? View.VISIBLE : View.GONE);
            MaterialButton materialButton;
            String str2;
            // getPersonAdded is compared with true, so null counts as not followed and shows
            // btnFollow; the other button is hidden just below.
            if (Intrinsics.areEqual((Object)personMember.getPersonAdded(), (Object)true)) {
                binding.btnUnFollow.setVisibility(View.VISIBLE);
                materialButton = binding.btnFollow;
                str2 = "btnFollow";
            }
            else {
                binding.btnFollow.setVisibility(View.VISIBLE);
                materialButton = binding.btnUnFollow;
                str2 = "btnUnFollow";
            }
            Intrinsics.checkNotNullExpressionValue((Object)materialButton, str2);
            AppUtils.hide((View)materialButton);
            // Collects the non-null, non-empty colors of the member's personality types in order;
            // a null type list gives an empty list.
            final ArrayList list = new ArrayList();
            final Iterable personalityTypes = personMember.getPersonalityTypes();
            if (personalityTypes != null) {
                for (PersonalityType next : (Iterable<PersonalityType>) personalityTypes) {
                    final String color = next.getColor();
                    final boolean colorEmpty = color == null || color.length() == 0;
                    if (!colorEmpty) {
                        list.add(String.valueOf(next.getColor()));
                    }
                }
            }
            AppUtils.loadShapeImage(binding.ivPerson, String.valueOf(personMember.getPersonImage()));
            // A single color is doubled so setColors receives two entries: [c] becomes [c, c].
            // ArrayList.addAll copies its argument to an array first, so adding the list to itself
            // is well-defined.
            if (list.size() == 1) {
                list.addAll(list);
            }
            // With no usable colors, setColors is not called at all.
            if (!list.isEmpty()) {
                binding.imageViewTriangle.setColors(list);
            }
            binding.tvPersonName.setText((CharSequence)personMember.getPersonName());
            binding.tvDesig.setText((CharSequence)personMember.getPersonDesignation());
            binding.tvCompanyName.setText((CharSequence)personMember.getCompanyName());
            final TopEntityArcheType archeType = personMember.getArcheType();
            final String name = archeType != null ? archeType.getName() : null;
            final boolean nameEmpty = name == null || name.length() == 0;
            // A null archetype or an empty name hides the btnFilter chip. Its text is still set
            // below, to null when there is no archetype.
            if (nameEmpty) {
                final TextView b = binding.btnFilter;
                Intrinsics.checkNotNullExpressionValue((Object)b, "btnFilter");
                AppUtils.hide((View)b);
            }
            else {
                final TextView b2 = binding.btnFilter;
                Intrinsics.checkNotNullExpressionValue((Object)b2, "btnFilter");
                AppUtils.show2((View)b2);
            }
            final String companyName = personMember.getCompanyName();
            // An empty or null company name makes companyName INVISIBLE, so it keeps its layout
            // space; its text is still set below.
            if (companyName != null && companyName.length() != 0) {
                final TextView companyName2 = binding.companyName;
                Intrinsics.checkNotNullExpressionValue((Object)companyName2, "companyName");
                AppUtils.show2((View)companyName2);
            }
            else {
                binding.companyName.setVisibility(View.INVISIBLE);
            }
            binding.companyName.setText((CharSequence)personMember.getCompanyName());
            final TextView b3 = binding.btnFilter;
            b3.setText((CharSequence)(archeType != null ? archeType.getName() : null));
            // Color.parseColor throws for a null or unparsable archetype color. The exception is
            // caught, and the tint from an earlier bind is cleared.
            try {
                ((View)b3).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(archeType != null ? archeType.getColor() : null)));
            }
            catch (Exception ex) {
                ((View)b3).setBackgroundTintList(null);
            }
            // disableFollow greys out and disables btnUnFollow and always hides the changed
            // marker. Otherwise the button is restored, and the marker shows only when getChanged
            // is true.
            if (this.disableFollow) {
                binding.btnUnFollow.setStrokeColor(ColorStateList.valueOf(this.context.getColor(R.color.grey)));
                binding.btnUnFollow.setTextColor(this.context.getColor(R.color.grey));
                binding.btnUnFollow.setEnabled(false);
                binding.btnUnFollow.setClickable(false);
                final ImageView changed = binding.changed;
                Intrinsics.checkNotNullExpressionValue((Object)changed, "changed");
                AppUtils.hide((View)changed);
            }
            else {
                binding.btnUnFollow.setStrokeColor(ColorStateList.valueOf(this.context.getColor(R.color.colorSearchTag)));
                binding.btnUnFollow.setTextColor(this.context.getColor(R.color.colorSearchTag));
                binding.btnUnFollow.setEnabled(true);
                binding.btnUnFollow.setClickable(true);
                if (Intrinsics.areEqual((Object)personMember.getChanged(), (Object)true)) {
                    final ImageView changed2 = binding.changed;
                    Intrinsics.checkNotNullExpressionValue((Object)changed2, "changed");
                    AppUtils.show2((View)changed2);
                }
                else {
                    final ImageView changed3 = binding.changed;
                    Intrinsics.checkNotNullExpressionValue((Object)changed3, "changed");
                    AppUtils.hide((View)changed3);
                }
            }
            // The selection checkbox shows only while the member is marked as deleting; null
            // counts as not deleting.
            if (Intrinsics.areEqual((Object)personMember.isDeleting(), (Object)true)) {
                binding.cbSelect.setVisibility(View.VISIBLE);
            }
            else {
                binding.cbSelect.setVisibility(View.GONE);
            }
            // A null isSelected shows as unchecked. A new kind-0 SelectionChangeListener is set on
            // each bind; it looks up the holder's position when toggled, so it follows the row if
            // the row moves.
            binding.cbSelect.setChecked(Intrinsics.areEqual((Object)personMember.isSelected(), (Object)true));
            binding.cbSelect.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new SelectionChangeListener(this, holder, 0));
        }
    }

    /**
     * Creates a loading row for loadingViewType and a person row for any other type. The person
     * row is bound by hand: each required child is looked up in turn, and n always holds the id
     * being looked up, so the exception below names the first missing view. For example, a layout
     * without btnFollow fails with that id's resource name.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, "parent");
        if (i == this.loadingViewType) {
            final PeopleItemBinding inflate = PeopleItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new LoadingViewHolder(inflate);
        }
        final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_people, viewGroup, false);
        int n = R.id.btnFilter;
        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.btnFilter);
        if (textView != null) {
            n = R.id.btnFollow;
            final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.btnFollow);
            if (materialButton != null) {
                n = R.id.btnUnFollow;
                final MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.btnUnFollow);
                if (materialButton2 != null) {
                    n = R.id.cbSelect;
                    final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate2, R.id.cbSelect);
                    if (checkBox != null) {
                        n = R.id.changed;
                        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.changed);
                        if (imageView != null) {
                            n = R.id.companyName;
                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.companyName);
                            if (textView2 != null) {
                                n = R.id.imageView1;
                                final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate2, R.id.imageView1);
                                if (frameLayout != null) {
                                    n = R.id.imageView_triangle;
                                    final PersonalityGradientView personalityGradientView = (PersonalityGradientView) ViewBindings.findChildViewById(inflate2, R.id.imageView_triangle);
                                    if (personalityGradientView != null) {
                                        n = R.id.ivPerson;
                                        final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.ivPerson);
                                        if (shapeableImageView != null) {
                                            // The root view itself is cast to LinearLayout and
                                            // passed to the binding in two argument slots.
                                            final LinearLayout linearLayout = (LinearLayout) inflate2;
                                            n = R.id.pbFollow;
                                            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, R.id.pbFollow);
                                            if (progressBar != null) {
                                                n = R.id.rlFollow;
                                                final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.rlFollow);
                                                if (relativeLayout != null) {
                                                    n = R.id.tvCompanyName;
                                                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvCompanyName);
                                                    if (textView3 != null) {
                                                        n = R.id.tvDesig;
                                                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvDesig);
                                                        if (textView4 != null) {
                                                            n = R.id.tvPersonName;
                                                            final TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvPersonName);
                                                            if (textView5 != null) {
                                                                final PersonItemBinding2 personItemBinding2 = new PersonItemBinding2(linearLayout, textView, materialButton, materialButton2, checkBox, imageView, textView2, frameLayout, personalityGradientView, shapeableImageView, linearLayout, progressBar, relativeLayout, textView3, textView4, textView5);
                                                                return new PeopleViewHolder(personItemBinding2);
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns n into the view's
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(n)));
    }

    /**
     * Compares the person id with a fixed marker string: matching entries get the loading type and
     * all others get TYPE_PERSON (0). A position out of range throws from ArrayList.get.
     */
    @Override
    public int getItemViewType(final int i) {
        return Intrinsics.areEqual(this.people.get(i).getPersonId(), (Object)"nullHehe") ? this.loadingViewType : 0;
    }

    /**
     * Copies the given list, so later changes to the caller's list don't reach the adapter until
     * the next update, then redraws every row.
     */
    public final void setPeople(final ArrayList<PeopleMember> people) {
        this.people = new ArrayList<>();
        this.people.addAll(people);
        this.notifyDataSetChanged();
    }

    /**
     * Same copy-and-refresh steps as setPeople.
     */
    public final void replacePeople(final ArrayList<PeopleMember> people) {
        this.people = new ArrayList<>();
        this.people.addAll(people);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.people.size();
    }

    /**
     * Returns the ids of members whose isSelected is true, in list order. A null isSelected counts
     * as false, and a null id becomes the text "null" through String.valueOf.
     */
    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> list = new ArrayList<String>();
        for (PeopleMember personMember : people) {
            if (Intrinsics.areEqual((Object)personMember.isSelected(), (Object)true)) {
                list.add(String.valueOf(personMember.getPersonId()));
            }
        }
        return list;
    }

    /**
     * The caller passes the whole new list, which must equal the old list with one item inserted
     * at position. Only that slot is notified, so any other difference leaves RecyclerView out of
     * step with the data.
     */
    public final void insertPeople(ArrayList<PeopleMember> arrayList, int position) {
        people = new ArrayList<>();
        people.addAll(arrayList);
        notifyItemInserted(position);
    }

    /**
     * Same contract for one removal: the new list must equal the old one minus the item at
     * position. deleteItemAt below does exactly the same.
     */
    public final void removePeopleAt(ArrayList<PeopleMember> arrayList, int position) {
        people = new ArrayList<>();
        people.addAll(arrayList);
        notifyItemRemoved(position);
    }

    public final void deleteItemAt(ArrayList<PeopleMember> arrayList, int position) {
        people = new ArrayList<>();
        people.addAll(arrayList);
        notifyItemRemoved(position);
    }

    /**
     * Wraps the loading layout's root; onBindViewHolder binds nothing into it.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(final PeopleItemBinding periodItemBinding1) {
            super(periodItemBinding1.getRootLayout());
        }
    }

    public final class PeopleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Matches the value getItemViewType returns for non-marker entries.
         */
        public static final int TYPE_PERSON = 0;
        public final PersonItemBinding2 binding;

        /**
         * Listeners are attached once per holder here, not on each bind. ItemClickListener and
         * CategoryLongClickListener read the holder's adapter position when fired, so they stay
         * correct as the row is recycled to other positions.
         */
        public PeopleViewHolder(final PersonItemBinding2 binding) {
            super((View)binding.root);
            this.binding = binding;
            // Kind 0 selects the follow path of ItemClickListener.
            binding.btnFollow.setOnClickListener((View.OnClickListener)new ItemClickListener(this, PeopleAdapter.this, 0));
            binding.btnUnFollow.setOnClickListener(new ClickDispatcher(this, PeopleAdapter.this, 10));
            binding.itemLayout.setOnClickListener(new ActionClickListener(this, PeopleAdapter.this, 16));
            // allowLongClick is read when the holder is built, not on each bind.
            if (allowLongClick) {
                binding.itemLayout.setOnLongClickListener((View.OnLongClickListener)new CategoryLongClickListener(this, PeopleAdapter.this));
            }
            // Kind 1 makes the changed marker send the ReasonSheet action.
            binding.changed.setOnClickListener((View.OnClickListener)new ItemClickListener(this, PeopleAdapter.this, 1));
        }
    }
}
