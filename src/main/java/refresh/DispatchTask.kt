package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment

/** Pull-to-refresh of the member detail (kind 14): reloads the category's members from page 1. */
class DispatchTask(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (target as PeopleDetailFragment).apply {
            page = 1
            reachedEnd = false
            members.clear()
            fetchMembers(page)
        }
    }
}
