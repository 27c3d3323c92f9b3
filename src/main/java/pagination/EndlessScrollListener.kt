package pagination

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.ui.dashboard.people.peopleDetails.social.PersonSocialFragment

/** Loads a person's next page of social posts when the list is scrolled to its end. */
class EndlessScrollListener(val fragment: PersonSocialFragment, layoutManager: RecyclerView.LayoutManager?) :
    app.db.migration.EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean = fragment.isEndReached

    override fun isLoading(): Boolean = fragment.isLoading

    override fun loadMore() {
        fragment.isLoading = true
        fragment.binding.loadMoreProgress.visibility = View.VISIBLE
        fragment.page += 1
        fragment.fetchSocialPage(fragment.page)
    }
}
