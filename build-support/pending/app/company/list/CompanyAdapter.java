package app.company.list;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class CompanyAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public java.util.ArrayList<com.elverel.app.data.model.Company> companies;
    public androidx.navigation.NavController navController;

    public abstract class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(android.view.View itemView) { super(itemView); }
    }
}
