package app.industry;

public abstract class IndustryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public java.util.ArrayList<com.elverel.app.data.model.Industry> industries;

    public abstract class IndustryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public IndustryViewHolder(android.view.View itemView) { super(itemView); }
    }
}
