/*
 * Routes a click on a NewsAdapter item to the adapter's onItemClick. It passes the holder's
 * current adapter position together with a source label chosen by kind.
 */
package app.favorite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    // 0 handles an image item, any other value a text item
    public final int kind;
    public final NewsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterClickListener(NewsAdapter newsAdapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = newsAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 0 expects a NewsImageViewHolder and reports "News", and any other kind expects a
        // NewsTextViewHolder and reports "FavoriteApi". A holder of the other type makes the cast
        // throw ClassCastException. The position is read at click time, so it follows later moves
        // of the item.
        switch (this.kind) {
            case 0:
                NewsAdapter newsAdapter = this.adapter;
                RecyclerView.ViewHolder imageHolder = this.holder;
                newsAdapter.onItemClick.invoke(((NewsAdapter.NewsImageViewHolder) imageHolder).getAdapterPosition(), "News", "OnClick");
                return;
            default:
                NewsAdapter textAdapter = this.adapter;
                RecyclerView.ViewHolder textHolder = this.holder;
                textAdapter.onItemClick.invoke(((NewsAdapter.NewsTextViewHolder) textHolder).getAdapterPosition(), "FavoriteApi", "OnClick");
                return;
        }
    }
}
