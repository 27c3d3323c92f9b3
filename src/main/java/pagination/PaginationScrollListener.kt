/*
 * Ties the news list's paging to flags kept on the fragment: endReached stops it, and loading
 * holds it back while a page is in flight.
 */
package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.people.peopleDetails.news.PersonNewsFragment

/** Loads a person's next page of news when the list is scrolled to its end. */
class PaginationScrollListener(val fragment: PersonNewsFragment, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.endReached

    override fun isLoading(): Boolean = fragment.loading

    override fun loadMore() {
        // Set before the request and not cleared here; unless the fragment resets it, no further
        // page loads.
        fragment.loading = true
        fragment.binding.loadMoreProgress.visibility = View.VISIBLE
        // Incremented first, so with page 3 loaded the call fetches page 4.
        fragment.page += 1
        fragment.loadNewsPage(fragment.page)
    }
}
