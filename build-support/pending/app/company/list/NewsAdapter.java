package app.company.list;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class NewsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public android.content.Context context;
    public java.util.ArrayList<com.elverel.app.data.model.Article> newsList;
    public kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> onItemClick;

    public abstract class NewsWithImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public NewsWithImageViewHolder(android.view.View itemView) { super(itemView); }
    }

    public abstract class NewsWithoutImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public NewsWithoutImageViewHolder(android.view.View itemView) { super(itemView); }
    }
}
