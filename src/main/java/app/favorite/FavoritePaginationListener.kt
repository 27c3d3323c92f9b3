/*
 * Connects the endless-scroll base class to the favorites fragment, which holds all the paging
 * state this listener reads and writes. The loading and last-page checks read the fragment's
 * flags. A load marks the fragment busy, shows its footer progress bar, stores the current list
 * size as the page offset and calls the fragment's fetch.
 */
package app.favorite

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.favorite.FavoriteFragment

class FavoritePaginationListener(
    private val favoriteFragment: FavoriteFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {


    override fun isLoading(): Boolean = favoriteFragment.isLoading
    override fun isLastPage(): Boolean = favoriteFragment.isLastPage

    override fun loadMore() {
        // The flag is raised before the fetch starts, so isLoading() reports busy for any scroll
        // event that arrives meanwhile.
        favoriteFragment.isLoading = true
        favoriteFragment.binding.loadMoreProgress.visibility = View.VISIBLE
        // Snapshots the list size before the next load; with 20 articles shown, page is 20
        // when getNewsData runs.
        favoriteFragment.page = favoriteFragment.newsList.size
        favoriteFragment.getNewsData()
    }
}
