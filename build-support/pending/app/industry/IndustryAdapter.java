package app.industry;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class IndustryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public app.function.PentaFunction<Integer, String, String, String, Integer, kotlin.Unit> onItemClick;

    public abstract class IndustryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public databinding.IndustryRowBinding binding;
        public IndustryViewHolder(android.view.View itemView) { super(itemView); }
    }
}
