/*
 * Connects a vertical list in MyAccountsFragment to endless scrolling by reading the fragment's
 * isLoading and isEndReached flags; loadMore marks a load in progress, shows the footer spinner
 * and asks the fragment for the next batch of companies.
 */
package app.company.accounts

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMyAccountsBinding
import app.db.migration.EndlessScrollListener
import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment

class MyAccountsPaginationListener(val fragment: MyAccountsFragment, layoutManager: RecyclerView.LayoutManager?) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean = fragment.isLoading

    override fun isLastPage(): Boolean = fragment.isEndReached

    override fun loadMore() {
        MyAccountsFragment.logMessage(fragment, "Upward Pagination do it again")
        fragment.isLoading = true
        (fragment.binding as FragmentMyAccountsBinding).pbFooter.visibility = View.VISIBLE
        // The offset is the count already loaded, so with 20 companies shown the next request
        // starts at offset 20.
        fragment.offset = fragment.companies.size
        fragment.loadCompanies(fragment.offset)
    }
}
