/*
 * Pages member loading for PeopleDetailFragment, reading and writing the paging state (loading
 * flag, page, end reached) on the fragment.
 */
package com.elverel.app.ui.dashboard.people.dorneRex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.EndlessScrollListener
import app.databinding.LayoutBgMemberDetailBinding

class DorneRexPaginationListener(
    val fragment: PeopleDetailFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun loadMore() {
        // The loading flag is set before the fetch so isLoading() blocks repeat calls. The page is
        // bumped first, so after page 1 the fetch asks for page 2.
        fragment. isLoading = true
        (fragment.binding as LayoutBgMemberDetailBinding).pbFooter.visibility = View.VISIBLE
        fragment.page++
        fragment.fetchMembers(fragment.page)
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun isLastPage(): Boolean {
        return fragment.reachedEnd
    }
}
