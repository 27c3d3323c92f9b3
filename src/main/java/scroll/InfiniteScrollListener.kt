package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.company.companyDetails.social.CompanySocialFragment

/** Pages the company's social list: when its last row shows, the next page is asked for with the applied filters. */
class InfiniteScrollListener(val fragment: CompanySocialFragment, layoutManager: RecyclerView.LayoutManager?) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.noMoreData

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        fragment.isLoading = true
        fragment.fetchSocialPage(++fragment.page, fragment.hasFilters, fragment.filtersToString(fragment.filters))
    }
}
