/*
 * Feeds the news fragment's state to an endless-scroll listener. The end-of-list and loading
 * checks read the fragment's own flags, and loadMore marks a load as running, shows the progress
 * view, advances the page counter and fetches that page, with filter ids only when a filter is
 * active.
 */
package app.news.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.feed.news.NewsFragment

/**
 * The layout manager is cast, so a null or non-linear one throws here.
 */
class NewsPaginationListener(val fragment: NewsFragment, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.isEndOfList
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadMore() {
        fragment.logFromFragment("Upward Pagination do it again")
        fragment.isLoading = true
        fragment.binding.loadMoreProgress.visibility = View.VISIBLE
        fragment.page += 1
        if (fragment.isFiltered) {
            fragment.fetchNews(fragment.page, true, fragment.buildFilterIds(fragment.filters))
        } else {
            fragment.fetchNews(fragment.page, false, "")
        }
    }
}
