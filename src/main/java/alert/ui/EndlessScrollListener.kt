package alert.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import com.elverel.app.ui.dashboard.alert.JobNotificationsFragment

/**
 * Pages the job-change list: when its last row shows, the next page is requested with the applied
 * filters, as the fragment's own requests are.
 */
class EndlessScrollListener(val fragment: JobNotificationsFragment, layoutManager: RecyclerView.LayoutManager?) :
    app.db.migration.EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.isEndReached

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        // Set before the request so isLoading() reports true until the collector clears it.
        fragment.isLoading = true
        fragment.binding.pbFooter.visibility = View.VISIBLE
        fragment.pageNumber += 1
        val appName = fragment.resources.getString(R.string.one_signal_app_name)
        if (JobNotificationsFragment.filtersApplied) {
            fragment.viewModel.getJobNotifications(fragment.pageNumber.toString(), JobNotificationsFragment.selectedFilterIds.joinToString(","), appName)
        } else {
            fragment.viewModel.getJobNotifications(fragment.pageNumber.toString(), appName = appName)
        }
    }
}
