/*
 * Scroll listener that pages a list: subclasses report loading and last-page state, and onScrolled
 * calls loadMore once the list's end is on screen.
 */
package app.db.migration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
   public LinearLayoutManager layoutManager;

   public EndlessScrollListener(LinearLayoutManager layoutManager) {
      this.layoutManager = layoutManager;
   }

   public abstract boolean isLastPage();

   public abstract boolean isLoading();

   public abstract void loadMore();

   // requests the next page once the last item becomes visible
   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      int visibleItemCount = this.layoutManager.getChildCount();
      int totalItemCount = this.layoutManager.getItemCount();
      int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
      // Example: first visible 90 plus 10 visible reaches 100 items, so loadMore runs; it repeats
      // on each scroll until isLoading is true, and -1 (empty list) never triggers it.
      if (!isLoading() && !isLastPage() && visibleItemCount + firstVisibleItemPosition >= totalItemCount
         && firstVisibleItemPosition >= 0) {
         loadMore();
      }
   }
}
