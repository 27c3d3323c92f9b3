package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment

/** Pages the company's news: when its last row shows, the next page is asked for with the applied filters. */
class PaginationScrollListener(val fragment: CompanyNewsFragment, layoutManager: RecyclerView.LayoutManager?) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.hasReachedEnd

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        fragment.isLoading = true
        fragment.fetchNews(++fragment.page, fragment.isFiltered, fragment.getSelectedFilterIds(fragment.filters))
    }
}
