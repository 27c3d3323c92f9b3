package app.company.list;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class ArticleAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> onItemClick;
}
