/*
 * Pages the social feed as the list scrolls. It hands the fragment's end and loading flags to the
 * endless-scroll base. loadMore marks the fragment as loading, shows the progress bar and requests
 * the next page, passing the selected filter ids only when filters are applied.
 */
package app.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.feed.social.SocialFragment

class SocialScrollListener(
   val fragment: SocialFragment,
   layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.hasReachedEnd
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadMore() {
        fragment.log("Upward Pagination do it again")
        fragment.isLoading = true
        fragment.binding.loadMoreProgress.visibility = android.view.View.VISIBLE

        // The pre-increment stores the new page on the fragment before it is used, so with page 3
        // stored, page 4 is requested and kept.
        val currentPage = ++fragment.page

        if (fragment.filtersApplied) {
            val filters = fragment.selectedFilterIds(fragment.filters)
            fragment.requestSocialPage(currentPage, true, filters)
        } else {
            fragment.requestSocialPage(currentPage, false, "")
        }
    }
}
