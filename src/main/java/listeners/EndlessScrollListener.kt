package listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.ui.dashboard.company.companyDetails.staff.NotableStaffDetailFragment

/** Loads a company's next page of notable staff when the list is scrolled to its end. */
class EndlessScrollListener(val fragment: NotableStaffDetailFragment, layoutManager: RecyclerView.LayoutManager?) :
    app.db.migration.EndlessScrollListener(layoutManager as LinearLayoutManager) {

    // The screen keeps no end-of-list flag: only a running (or failed) request stops paging.
    override fun isLastPage(): Boolean = false

    override fun isLoading(): Boolean = fragment.loading

    override fun loadMore() {
        fragment.loading = true
        fragment.binding.pbFooter.root.visibility = View.VISIBLE
        fragment.page += 1
        fragment.fetchStaffPage(fragment.page)
    }
}
