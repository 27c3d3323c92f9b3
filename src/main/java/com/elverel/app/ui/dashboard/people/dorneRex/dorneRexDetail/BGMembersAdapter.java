/*
 * Binds a list of member sections to cards. Each section with a non-empty person list gets a new
 * PeopleAdapter2, chosen by the section's type and shown in the card's title and list. An empty
 * section hides its card. updateList swaps in the backing list and rebinds every row.
 * MemberActionHandler instances made at bind time carry member actions, and the constructor's
 * controller, group values and callback stay fixed for the adapter's life.
 */
package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBgMembersBinding;
import app.ui.adapters.ClickDispatcher;
import app.ui.click.ActionClickListener;

import com.elverel.app.data.model.BGMembersData;
import com.elverel.app.data.model.PeopleMember;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import people.PeopleAdapter2;

import kotlin.jvm.functions.Function6;

public final class BGMembersAdapter extends RecyclerView.Adapter<BGMembersAdapter.BGMemberViewHolder> {
    public final String groupID;
    public final String groupName;
    public final Function6<Integer, Integer, String, String, String, String, Unit> memberActionCallback;
    /**
     * Each of these three fields holds the nested adapter made at the latest bind of a section of
     * that type, so binding a second section of the same type replaces it.
     */
    public PeopleAdapter2 coachesAdapter;
    public PeopleAdapter2 doersAdapter;
    public PeopleAdapter2 blockersAdapter;
    public Context context;
    public final NavController navController;
    /**
     * Starts empty so getItemCount returns 0 until updateList supplies a list.
     */
    public ArrayList<BGMembersData> bgMembers;

    public BGMembersAdapter(
            Context context,
            NavController navController,
            String groupID,
            String groupName,
            Function6<? super Integer, ? super Integer, ? super String, ? super String, ? super String, ? super String, Unit> memberActionCallback) {
        this.context = context;
        this.navController = navController;
        this.groupID = groupID;
        this.groupName = groupName;
        // The callback only receives these values, so a function typed to accept supertypes of
        // Integer and String also accepts the exact types stored here.
        this.memberActionCallback = (Function6<Integer, Integer, String, String, String, String, Unit>) memberActionCallback;
        bgMembers = new ArrayList<>();
    }

    @Override
    public BGMembersAdapter.BGMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBgMembersBinding binding = ItemBgMembersBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new BGMemberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BGMemberViewHolder holder, int position) {
        String msg = "Initialized :" + bgMembers.size();
        Log.e("BGMembers", msg);

        // RecyclerView only binds positions below getItemCount, so the index is within bgMembers
        // as it stood at the last notify.
        BGMembersData bgData = bgMembers.get(position);

        // A null or empty person list hides the card, and no nested adapter is built for it.
        if (bgData.getPersons() != null && !bgData.getPersons().isEmpty()) {
            Iterator<PeopleMember> iterator = bgData.getPersons().iterator();

            // Clears the deleting flag on every person in the section before it is handed to a
            // nested adapter, so each bind starts with no one marked.
            while (iterator.hasNext()) {
                PeopleMember person = iterator.next();
                person.setDeleting(false);
            }

            holder.binding.cardViewMain.setVisibility(View.VISIBLE);

            String type = bgData.getType();
            // Each case checks the type's hash and then confirms it with equals, so only the exact
            // strings doers, coaches and blockers bind anything. Any other type leaves the card
            // visible but unbound, and a null type throws here.
            switch (type.hashCode()) {
                case 95759611:
                    if (type.equals("doers")) {
                        // A fresh adapter per bind; the handler captures this row's position and
                        // section so member actions can be traced to the section they came from.
                        this.doersAdapter = new PeopleAdapter2(this.context, this.navController, false, false, new MemberActionHandler(this, position, bgData));
                        this.doersAdapter.updatePeople(bgData.getPersons());
                        holder.binding.tvDoers.setText(String.valueOf(bgData.getTitle()));
                        holder.binding.rvDoers.setAdapter(this.doersAdapter);
                    }
                    break;
                case 939021000:
                    if (type.equals("coaches")) {
                        this.coachesAdapter = new PeopleAdapter2(this.context, this.navController, false, false, new MemberActionHandler(this, position, bgData));
                        this.coachesAdapter.updatePeople(bgData.getPersons());
                        // All three types write to the same title and list views; only the field
                        // that keeps the adapter differs.
                        holder.binding.tvDoers.setText(String.valueOf(bgData.getTitle()));
                        holder.binding.rvDoers.setAdapter(this.coachesAdapter);
                    }
                    break;
                case -664576583:
                    if (type.equals("blockers")) {
                        this.blockersAdapter = new PeopleAdapter2(this.context, this.navController, false, false, new MemberActionHandler(this, position, bgData));
                        this.blockersAdapter.updatePeople(bgData.getPersons());
                        holder.binding.tvDoers.setText(String.valueOf(bgData.getTitle()));
                        holder.binding.rvDoers.setAdapter(this.blockersAdapter);
                    }
            }

        } else {
            // Hiding is the only step for an empty section, so a recycled holder keeps whatever
            // adapter it showed before, just out of view.
            holder.binding.cardViewMain.setVisibility(View.GONE);
        }
    }

    /** Shows the given sections; the list is shared, so later changes to it show on the next notify. */
    public final void updateList(ArrayList<BGMembersData> list) {
        this.bgMembers = list;
        // There is no diffing, so every row rebinds and each non-empty section gets a new nested
        // adapter.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bgMembers.size();
    }

    // VIEW HOLDER
    public final class BGMemberViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public ItemBgMembersBinding binding;

        public BGMemberViewHolder(ItemBgMembersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, not per bind, and each receives the holder,
            // this adapter and a fixed action code.
            binding.tvMore.setOnClickListener(new ActionClickListener(this, BGMembersAdapter.this, 10));
            binding.info.setOnClickListener(new ClickDispatcher(this, BGMembersAdapter.this, 16));
        }
    }
}
