/*
 * Shows people in a RecyclerView, one row each with a photo, a personality colour gradient, name,
 * company, designation and an add/remove button, and narrows the rows by name. Two lists are kept:
 * allMembers is the full set and visibleMembers is what rows are built from. getItemCount and
 * onBindViewHolder read only visibleMembers, while getAddedMembersAsMaps reads only allMembers.
 * MemberFilter builds a new visible list from allMembers, and publishResults swaps it in and
 * redraws every row.
 */
package app.dornerex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.util.PersonalityGradientView;

import app.databinding.ItemAddGroupMemberBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import app.ui.adapters.ClickDispatcher;
import app.db.migration.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Row layout and filtering both depend on visibleMembers being replaced, never edited in place, by
 * the filter.
 */
public final class AddGroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public final Context context;
    public boolean selectionEnabled;
    public final Function3<Integer, String, String, Unit> callback;
    public ArrayList<PeopleMember> allMembers;
    /**
     * After an empty query this becomes the very same list object as allMembers, not a copy.
     */
    public ArrayList<PeopleMember> visibleMembers;

    @SuppressWarnings("unchecked")
    public AddGroupMemberAdapter(Context context, Function3<? super Integer, ? super String, ? super String, Unit> triFunction) {
        this.context = context;
        // The caller's wildcard-typed function is narrowed to exact parameter types by an
        // unchecked cast.
        this.callback = (Function3<Integer, String, String, Unit>) triFunction;
        ArrayList<PeopleMember> arrayList = new ArrayList<>();
        // Both lists start empty, so getItemCount is 0 and any filter yields nothing until members
        // are supplied.
        this.visibleMembers = arrayList;
        this.allMembers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The root must be a CardView, since it is cast to one when the binding is built.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_group_member, viewGroup, false);
        // Looks up each required child view; the id of the first missing one is reported below.
        int missingId = R.id.imageView1;
        FrameLayout imageView1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageView1);
        if (imageView1 != null) {
            missingId = R.id.imageView_triangle;
            PersonalityGradientView imageViewTriangle = (PersonalityGradientView) ViewBindings.findChildViewById(view, R.id.imageView_triangle);
            if (imageViewTriangle != null) {
                missingId = R.id.ivPerson;
                ShapeableImageView ivPerson = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivPerson);
                if (ivPerson != null) {
                    missingId = R.id.llMain;
                    LinearLayoutCompat llMain = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llMain);
                    if (llMain != null) {
                        missingId = R.id.tvAddGroupMember;
                        AppCompatTextView tvAddGroupMember = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAddGroupMember);
                        if (tvAddGroupMember != null) {
                            missingId = R.id.tvDesignation;
                            TextView tvDesignation = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesignation);
                            if (tvDesignation != null) {
                                missingId = R.id.tvName;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                if (tvName != null) {
                                    missingId = R.id.tvSubTitle;
                                    TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                                    if (tvSubTitle != null) {
                                        ItemAddGroupMemberBinding binding = new ItemAddGroupMemberBinding((CardView) view, imageView1,
                                                imageViewTriangle, ivPerson, llMain, tvAddGroupMember, tvDesignation, tvName, tvSubTitle);
                                        return new MemberViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that first absent view,
        // e.g. R.id.llMain when the three views before it were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        // The position indexes visibleMembers, the same list getItemCount measures, so a filtered
        // position maps to the filtered member.
        PeopleMember peopleMember = this.visibleMembers.get(i);
        ItemAddGroupMemberBinding itemAddGroupMemberBinding = memberViewHolder.binding;
        // One colour string per personality type, in list order; a null list leaves it empty and
        // the gradient gets no colours.
        ArrayList<String> arrayList = new ArrayList<>();
        List<PersonalityType> personalityTypes = peopleMember.getPersonalityTypes();
        if (personalityTypes != null) {
            Iterator<PersonalityType> it = personalityTypes.iterator();
            while (it.hasNext()) {
                arrayList.add(String.valueOf(it.next().getColor()));
            }
        }
        ShapeableImageView shapeableImageView = itemAddGroupMemberBinding.ivPerson;
        // String.valueOf turns a null image value into the text "null" rather than passing null.
        AppUtils.loadImage(shapeableImageView, String.valueOf(peopleMember.getPersonImage()));
        itemAddGroupMemberBinding.imageViewTriangle.setColors(arrayList);
        itemAddGroupMemberBinding.tvName.setText(peopleMember.getPersonName());
        itemAddGroupMemberBinding.tvSubTitle.setText(peopleMember.getCompanyName());
        itemAddGroupMemberBinding.tvDesignation.setText(peopleMember.getPersonDesignation());
        int i2;
        // A null personAdded counts as not added, so the row shows "Add to group".
        if (Boolean.TRUE.equals(peopleMember.getPersonAdded())) {
            itemAddGroupMemberBinding.tvAddGroupMember.setText("Remove");
            itemAddGroupMemberBinding.tvAddGroupMember.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            i2 = R.color.white;
        } else {
            itemAddGroupMemberBinding.tvAddGroupMember.setText("Add to group");
            itemAddGroupMemberBinding.tvAddGroupMember.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            i2 = R.color.colorSearchTag;
        }
        // Both branches set text, text colour and tint, because a recycled holder would otherwise
        // keep the previous member's button state.
        TextView textView = itemAddGroupMemberBinding.tvAddGroupMember;
        textView.setBackgroundTintList(ContextCompat.getColorStateList(this.context, i2));
    }

    @Override
    public int getItemCount() {
        return this.visibleMembers.size();
    }

    /**
     * Reads allMembers, so members hidden by the current filter are still returned if added; e.g.
     * with three members and only the second added, the result holds one map.
     */
    public final ArrayList<HashMap<String, String>> getAddedMembersAsMaps() {
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        Iterator<PeopleMember> it = this.allMembers.iterator();
        while (it.hasNext()) {
            PeopleMember next = it.next();
            if (Boolean.TRUE.equals(next.getPersonAdded())) {
                HashMap<String, String> hashMap = new HashMap<>();
                // A null field is stored as the text "null" because of String.valueOf.
                hashMap.put("type", String.valueOf(next.getPersonType()));
                hashMap.put("query", String.valueOf(next.getPersonName()));
                hashMap.put("entity_id", String.valueOf(next.getPersonId()));
                arrayList.add(hashMap);
            }
        }
        return arrayList;
    }

    @Override
    public Filter getFilter() {
        return new MemberFilter(this);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        public ItemAddGroupMemberBinding binding;

        public MemberViewHolder(ItemAddGroupMemberBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // The listener is attached once per holder, not on each bind, and gets both the
            // adapter and this holder.
            binding.tvAddGroupMember.setOnClickListener(new ClickDispatcher(AddGroupMemberAdapter.this, this, 14));
        }
    }

    public final class MemberFilter extends Filter {
        public final AddGroupMemberAdapter adapter;

        public MemberFilter(AddGroupMemberAdapter addGroupMemberAdapter) {
            this.adapter = addGroupMemberAdapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            boolean z;
            String charSequence2 = charSequence.toString();
            ArrayList<PeopleMember> filteredList;
            if (charSequence2.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // No copy is made, so publishing this result makes visibleMembers and allMembers
                // the same list.
                filteredList = this.adapter.allMembers;
            } else {
                filteredList = new ArrayList<>();
                Iterator<PeopleMember> it = this.adapter.allMembers.iterator();
                while (it.hasNext()) {
                    PeopleMember peopleMember = it.next();
                    String personName = peopleMember.getPersonName();
                    boolean matches = false;
                    // Members with a null name never match a non-empty query.
                    if (personName != null) {
                        // Both sides are lowered with Locale.ROOT so matching is case-insensitive
                        // and locale-independent; e.g. query "An" matches "Joanna" because
                        // "joanna" contains "an".
                        Locale locale = Locale.ROOT;
                        String lowerCase = personName.toLowerCase(locale);
                        String lowerCase2 = charSequence2.toLowerCase(locale);
                        matches = StringsKt.contains(lowerCase, lowerCase2, false);
                    }
                    if (matches) {
                        filteredList.add(peopleMember);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            ArrayList<PeopleMember> values = (ArrayList<PeopleMember>) filterResults.values;
            // A null result leaves the current rows unchanged.
            if (values != null) {
                AddGroupMemberAdapter addGroupMemberAdapter = this.adapter;
                addGroupMemberAdapter.visibleMembers = values;
                // The whole set is redrawn because the new list can differ from the old one in any
                // position.
                addGroupMemberAdapter.notifyDataSetChanged();
            }
        }
    }
}
