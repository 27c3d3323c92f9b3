package welvivo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustrySocialFragment
import app.db.migration.EndlessScrollListener
import app.databinding.SocialFragmentBinding

/**
 * The layout manager must be a LinearLayoutManager; null or any other kind throws
 * ClassCastException at construction.
 */
internal class IndustrySocialPaginationListener(
    private val fragment: IndustrySocialFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override val isLoading: Boolean
        get() = fragment.hasNoMoreData


    override val isLastPage: Boolean
        get() = fragment.isLoading

    override fun loadMore() {
        IndustrySocialFragment.logMessage(fragment, "Upward Pagination do it again")
        fragment.isLoading = true
        (fragment.binding as SocialFragmentBinding).progressBar.visibility = View.VISIBLE
        // The page is incremented before loadSocialData, so the request asks for the next page.
        // Filtered loads send true with the joined filter ids.
        fragment.page++
        if (fragment.isFiltered) {
            fragment.loadSocialData(fragment.page, true, fragment.joinFilterIds(fragment.filters))
        } else {
            fragment.loadSocialData(fragment.page, false, "")
        }
    }

}
