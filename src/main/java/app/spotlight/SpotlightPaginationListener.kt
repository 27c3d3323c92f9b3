/*
 * Connects the endless-scroll base class to the spotlight fragment, which holds the paging state.
 * The loading check reads the fragment's isLoading, and the last-page check reads its
 * hasReachedEnd. A load shows the footer progress bar, marks the fragment busy, moves its page
 * counter forward by one and requests that page.
 */
package app.spotlight

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.databinding.FragmentSpotlightBinding
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.feed.spotlight.SpotlightFragment

class SpotlightPaginationListener(
    private val spotlightFragment: SpotlightFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {


    override fun isLoading(): Boolean = spotlightFragment.isLoading
    override fun isLastPage(): Boolean = spotlightFragment.hasReachedEnd

    override fun loadMore() {
        Log.e("upwardPagination", "Upward Pagination do it again")
        spotlightFragment.binding.pbFooter.visibility = View.VISIBLE
        spotlightFragment.isLoading = true
        // Here the page is a counter rather than an item offset, so with page 3 the next call is
        // requestPage(4).
        spotlightFragment.page += 1
        spotlightFragment.requestPage(spotlightFragment.page)
    }
}
