/*
 * Loads the industry social list page by page, reading and updating state held on
 * IndustrySocialFragment. A request for more marks the fragment as loading, shows the bottom
 * progress bar, advances the page counter and loads that page, passing the joined filter ids when
 * filtering is on.
 */
package welvivo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustrySocialFragment
import app.db.migration.EndlessScrollListener
import com.elverel.app.databinding.FragmentSocialBinding

/**
 * The layout manager is cast to LinearLayoutManager, so a null or different manager fails when the
 * listener is built.
 */
internal class IndustrySocialPaginationListener(
    private val fragment: IndustrySocialFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean = fragment.hasNoMoreData


    override fun isLastPage(): Boolean = fragment.isLoading

    override fun loadMore() {
        fragment.logMessage("Upward Pagination do it again")
        // isLoading is set and page incremented before the load, so loadSocialData receives the
        // new number; for example, page 2 becomes 3.
        fragment.isLoading = true
        (fragment.binding as FragmentSocialBinding).loadMoreProgress.visibility = View.VISIBLE
        fragment.page++
        if (fragment.isFiltered) {
            fragment.loadSocialData(fragment.page, true, fragment.joinFilterIds(fragment.filters))
        } else {
            // Without filters, false and an empty id string are passed.
            fragment.loadSocialData(fragment.page, false, "")
        }
    }

}
