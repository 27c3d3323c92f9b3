package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class BGMembersAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public String groupID;
    public String groupName;
    public androidx.navigation.NavController navController;
    public java.util.ArrayList<com.elverel.app.data.model.BGMembersData> bgMembers;

    public abstract class BGMemberViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public BGMemberViewHolder(android.view.View itemView) { super(itemView); }
    }
}
