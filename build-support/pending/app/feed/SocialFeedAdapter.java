package app.feed;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class SocialFeedAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public android.content.Context context;
    public java.util.ArrayList<com.elverel.app.data.model.Article> articles;
    public String tag;

    public void openUrl(String url) {}

    public abstract class LinkedInViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public LinkedInViewHolder(android.view.View itemView) { super(itemView); }
    }
}
