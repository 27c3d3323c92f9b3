package app.news.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.feed.news.NewsFragment

/**
 * The layout manager must be a LinearLayoutManager; any other type, or null, throws when this
 * listener is built.
 */
class NewsPaginationListener(val fragment: NewsFragment, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.getIsEndOfList()
    }

    override fun isLoading(): Boolean {
        return fragment.getIsLoading()
    }

    override fun loadMore() {
        NewsFragment.logFromFragment(fragment, "Upward Pagination do it again")
        // Set before the fetch so isLoading() reports true while the next page is requested.
        fragment.setLoading(true)
        fragment.getBinding().progressBar.visibility = View.VISIBLE
        // The page is advanced first, so fetchNews receives the new number.
        fragment.setPage(fragment.getPage() + 1)
        if (fragment.getIsFiltered()) {
            fragment.fetchNews(fragment.getPage(), true, fragment.buildFilterIds(fragment.getFilters()))
        } else {
            fragment.fetchNews(fragment.getPage(), false, "")
        }
    }
}
