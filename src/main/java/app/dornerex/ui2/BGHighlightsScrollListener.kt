/*
 * Ties the fragment's paging state to the scroll listener base: the fragment's loading and
 * reachedEnd flags decide whether more is fetched.
 */
package app.dornerex.ui2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGHighlightsFragment

/** Pages the group's highlights: the next page is fetched when the list nears its end. */
class BGHighlightsScrollListener(
    val fragment: BGHighlightsFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
    /**
     * loading is set before the request, so further scrolls see isLoading true; page is raised
     * first, so from page 1 it loads page 2.
     */
    override fun loadMore() {
        fragment.loading = true
        fragment.binding.pbFooter.visibility = View.VISIBLE
        fragment.page++
        fragment.loadPage(fragment.page)
    }

    override fun isLoading(): Boolean = fragment.loading

    override fun isLastPage(): Boolean = fragment.reachedEnd
}
