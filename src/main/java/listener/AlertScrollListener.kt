package listener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment

/**
 * Pages the alert list: when its last row shows, the next page is requested with the filters and
 * companies last applied, as the fragment's own requests are.
 */
class AlertScrollListener(val fragment: AlertNotificationsFragment, layoutManager: RecyclerView.LayoutManager?) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.isEndReached

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        // Set before the request so isLoading() reports true until the collector clears it.
        fragment.isLoading = true
        fragment.binding.pbFooter.visibility = View.VISIBLE
        fragment.currentPage += 1
        fragment.hitAlertsApi(
            fragment.currentPage, AlertNotificationsFragment.isFilterChanged,
            fragment.getFilterIds(AlertNotificationsFragment.selectedFilters),
            fragment.getCompanyIds(AlertNotificationsFragment.selectedCompanies)
        )
    }
}
