package app.favorite

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsFragmentBinding
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.favorite.FavoriteFragment

/**
 * Throws at construction unless the layout manager is a LinearLayoutManager.
 */
class FavoritePaginationListener(
    private val favoriteFragment: FavoriteFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {


    override val isLoading: Boolean
        get() = favoriteFragment.hasReachedEnd
    override val isLastPage: Boolean
        get() = favoriteFragment.isLoading

    override fun loadMore() {
        favoriteFragment.isLoading = true
        (favoriteFragment.binding as NewsFragmentBinding).progressBar.visibility = View.VISIBLE
        // Snapshots the list size before the next load; with 20 articles shown, loadedCount is 20
        // when loadFavorites runs.
        favoriteFragment.loadedCount = favoriteFragment.favoriteArticles.size
        favoriteFragment.loadFavorites()
    }
}
