/*
 * Drives paging in CompanyVideoFragment as the list scrolls by reading the fragment's isLoading
 * and endReached flags. loadMore sets the loading flag, shows the footer spinner and fetches the
 * next page number.
 */
package app.company.video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.databinding.FragmentCompanyVideoBinding
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.company.companyDetails.video.CompanyVideoFragment

class VideoPaginationListener(val fragment: CompanyVideoFragment, layoutManager: RecyclerView.LayoutManager?) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean =
        fragment.isLoading

    override fun isLastPage(): Boolean =
        fragment.endReached

    override fun loadMore() {
        fragment.isLoading = true
        (fragment.binding as FragmentCompanyVideoBinding).pbFooter.visibility = View.VISIBLE
        // Because of the pre-increment, the fragment's page goes up before the fetch, so page 1
        // becomes a request for page 2.
        fragment.fetchPage(++fragment.page)
    }
}
