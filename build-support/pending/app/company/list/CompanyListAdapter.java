package app.company.list;

// Shell until the real class enters the build: only the members FilterFragment uses (its alert
// mode's company list, layout filter_companies). The real class has no selectAll yet.
public abstract class CompanyListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public java.util.ArrayList<com.elverel.app.data.model.Company> companies;

    public final void setCompanies(java.util.ArrayList<com.elverel.app.data.model.Company> companiesList) {}

    public final void selectAll() {}
}
