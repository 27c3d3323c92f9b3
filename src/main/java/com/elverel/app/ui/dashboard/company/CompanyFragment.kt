/*
 * Shows a two-tab pager with an accounts page and a recommended-companies page under a tab strip
 * drawn with dividers, and opens a search bottom sheet from the options menu. onCreate must enable
 * the options menu, or onOptionsItemSelected is never called. onViewCreated styles the strip,
 * fills the adapter with child fragments and then ties the tabs to the pager.
 */
package com.elverel.app.ui.dashboard.company

import app.ui.adapters.GroupFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import app.databinding.TabViewPagerBinding as FragmentCompanyBinding
import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment
import com.elverel.app.ui.dashboard.company.recommended.RecommendedCompaniesFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompanyFragment :
    Hilt_CompanyFragment<FragmentCompanyBinding>(FragmentCompanyBinding::inflate) {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.wtf("onOptionsItemSelected", "OK")
        // Any other item does nothing here and still reaches the super call.
        if (item.itemId == R.id.action_search) {
            val currentDestination = findNavController().currentDestination
            // Avoid stacking the search sheet on top of itself
            if (currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }
        // Runs for every item, including search, so other handlers still receive it.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = binding.tabLayout
        // The tab strip's first child holds the tabs, and the dividers are only applied when that
        // child is a LinearLayout.
        val vpContainer = tabs.getChildAt(0)
        if (vpContainer is LinearLayout) {
            vpContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.dividerColor))
            // The divider is 2 by 1 pixels, and the padding of 24 pixels trims it at both ends.
            drawable.setSize(2, 1)
            vpContainer.dividerPadding = 24
            vpContainer.dividerDrawable = drawable
        }

        val viewPager = binding.viewPager
        val adapter =
            GroupFragmentAdapter(this.childFragmentManager, null, null, 6)

        val myAccountsFragment = MyAccountsFragment()
        val recommendedFragment = RecommendedCompaniesFragment()
        // The order of the addFragment calls sets the tab order, so My Accounts comes first.
        adapter.addFragment(myAccountsFragment, "My Accounts")
        adapter.addFragment(recommendedFragment, "Recommended")

        viewPager.adapter = adapter

        // This must come after the adapter is set, because the tabs are built from the adapter's
        // pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

    }
}
