package dornerex

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment

/**
 * Pages the buyer-group list: each time the list is drawn with its last row in view, the next
 * page of the mode on screen (browse or search) is requested, unless one is loading or the last
 * page came back empty.
 */
class DorneRexItemDecoration(val fragment: DorneRexFragment) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        if (fragment.isLoading || fragment.reachedEnd || count == 0) return
        if (layoutManager.findLastVisibleItemPosition() != count - 1) return
        fragment.binding.pbFooter.visibility = View.VISIBLE
        if (fragment.isSearching) {
            fragment.searchPage++
            parent.post { fragment.loadBuyerGroups(fragment.searchPage) }
        } else {
            fragment.page++
            parent.post { fragment.loadBuyerGroups(fragment.page) }
        }
        fragment.isLoading = true
    }
}
