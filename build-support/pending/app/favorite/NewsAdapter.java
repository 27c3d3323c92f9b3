package app.favorite;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class NewsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public android.content.Context context;
    public kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> onItemClick;

    public abstract class NewsImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public NewsImageViewHolder(android.view.View itemView) { super(itemView); }
    }
}
