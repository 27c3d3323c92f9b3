/*
 * Loads the industry news list page by page, reading and updating state held on
 * IndustryNewsFragment. A request for more marks the fragment as loading, shows the bottom
 * progress bar, advances the page counter and fetches that page, passing the joined filter ids
 * when filters are applied.
 */
package welvivo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustryNewsFragment
import app.db.migration.EndlessScrollListener
import com.elverel.app.databinding.FragmentNewsBinding

/**
 * The layout manager is cast to LinearLayoutManager, so a null or different manager fails when the
 * listener is built.
 */
internal class IndustryNewsPaginationListener(
    private val fragment: IndustryNewsFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean = fragment.isListEnd

    override fun isLastPage(): Boolean = fragment.isLoading

    override fun loadMore() {
        fragment.log("Upward Pagination do it again")
        // isLoading is set and page incremented before the fetch, so fetchNewsData receives the
        // new number; for example, page 2 becomes 3.
        fragment.isLoading = true
        (fragment.binding as FragmentNewsBinding).loadMoreProgress.visibility = View.VISIBLE
        fragment.page++
        if (fragment.filtersApplied) {
            fragment.fetchNewsData(
                fragment.page,
                true,
                fragment.getFilterIds(fragment.filters)
            )
        } else {
            // Without filters, false and an empty id string are passed.
            fragment.fetchNewsData(fragment.page, false, "")
        }
    }

}
