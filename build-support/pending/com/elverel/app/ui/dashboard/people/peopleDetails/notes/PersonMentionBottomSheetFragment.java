package com.elverel.app.ui.dashboard.people.peopleDetails.notes;

public class PersonMentionBottomSheetFragment extends androidx.fragment.app.Fragment {
    public com.elverel.app.databinding.FragmentPersonMentionBottomSheetBinding binding;

    public void setEnabled(boolean enabled) {}

    public class OrgListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        public OrgListAdapter(android.content.Context context, java.util.ArrayList<? extends com.elverel.app.spyglass.suggestions.interfaces.Suggestible> people) {}

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) { throw new UnsupportedOperationException(); }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {}

        @Override
        public int getItemCount() { return 0; }
    }
}
