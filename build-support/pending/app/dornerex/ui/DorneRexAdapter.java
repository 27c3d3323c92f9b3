package app.dornerex.ui;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class DorneRexAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onItemClick;

    public abstract class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(android.view.View itemView) { super(itemView); }
    }
}
