/*
 * Ties the video list's paging to flags kept on the fragment: hasNoMore stops it, and isLoading
 * holds it back while a page is in flight.
 */
package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.people.peopleDetails.video.PeopleVideosFragment

/** Loads a person's next page of videos when the list is scrolled to its end. */
class PaginationScrollListener(val fragment: PeopleVideosFragment, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.hasNoMore

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        // Set first and never cleared here, so the fragment has to reset it once the page arrives.
        fragment.isLoading = true
        fragment.binding.pbFooter.visibility = View.VISIBLE
        // Raised before the call, so with page 1 shown the request asks for page 2.
        fragment.page += 1
        fragment.loadVideos(fragment.page)
    }
}
