package app.spotlight

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsListBinding
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.feed.spotlight.SpotlightFragment

/**
 * The layout manager must be a LinearLayoutManager; a null or other type fails the cast as soon as
 * the listener is built.
 */
class SpotlightPaginationListener(
    private val spotlightFragment: SpotlightFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {


    override val isLoading: Boolean
        get() = spotlightFragment.hasReachedEnd
    override val isLastPage: Boolean
        get() = spotlightFragment.isLoading

    override fun loadMore() {
        Log.e("upwardPagination", "Upward Pagination do it again")
        (spotlightFragment.binding as NewsListBinding).progressBar.visibility = View.VISIBLE
        spotlightFragment.isLoading = true
        // The page is advanced before the request, so after page 2 the call asks for page 3.
        spotlightFragment.page += 1
        spotlightFragment.requestPage(spotlightFragment.page)
    }
}
