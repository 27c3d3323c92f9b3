package com.elverel.app.ui.dashboard.search;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class SearchResultsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function5<Integer, String, String, String, Integer, kotlin.Unit> onResultClick;

    public abstract class SearchHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public SearchHolder(android.view.View itemView) { super(itemView); }
    }
}
