package app.filter;

public class FilterAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public java.util.ArrayList<com.elverel.app.data.model.Filter> filters = new java.util.ArrayList<>();

    @Override
    public FilterViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class FilterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public FilterViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
