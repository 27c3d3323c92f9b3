package app.ui.search;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class TagAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public androidx.navigation.NavController navController;
    public java.util.ArrayList<String> tags;

    public abstract class TagViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TagViewHolder(android.view.View itemView) { super(itemView); }
    }
}
