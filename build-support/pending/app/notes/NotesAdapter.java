package app.notes;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class NotesAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> clickHandler;

    public abstract class NotesViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public NotesViewHolder(android.view.View itemView) { super(itemView); }
    }
}
