package app.news.list;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class NewsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> onItemClick;

    public abstract class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ImageViewHolder(android.view.View itemView) { super(itemView); }
    }

    public abstract class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextViewHolder(android.view.View itemView) { super(itemView); }
    }
}
