package app.ui.company3;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class RecommendedCompanyAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public app.function.TriFunction<Integer, String, String, kotlin.Unit> onCompanyAction;
    public boolean showCheckboxes;

    public abstract class CompanyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public app.databinding.RecommendedCompanyItemBinding binding;
        public CompanyViewHolder(android.view.View itemView) { super(itemView); }
    }
}
