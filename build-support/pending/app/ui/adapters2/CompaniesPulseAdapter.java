package app.ui.adapters2;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class CompaniesPulseAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> itemClickHandler;
}
