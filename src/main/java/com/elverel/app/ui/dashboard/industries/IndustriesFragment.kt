/*
 * Hosts the industries section as two tabbed child pages, plus a search action. `onCreate` opts
 * into the options menu, and only then does `onOptionsItemSelected` receive the search item.
 * `onViewCreated` styles the tab strip's dividers and then binds the pager adapter to the tab
 * layout.
 */
package com.elverel.app.ui.dashboard.industries

import app.ui.adapters.GroupFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import app.databinding.IndustriesBinding as FragmentIndustriesBinding
import com.elverel.app.ui.dashboard.industries.myIndusturies.MyIndustriesFragment
import com.elverel.app.ui.dashboard.industries.recommended.RecommendedFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IndustriesFragment :Hilt_IndustriesFragment<FragmentIndustriesBinding>
    (FragmentIndustriesBinding::inflate){
@Deprecated("Deprecated in Java")
override fun onOptionsItemSelected(item: MenuItem): Boolean {
    Log.wtf("onOptionsItemSelected","OK")
    when (item.itemId) {
        R.id.action_search -> {
            val currentDestination = findNavController().currentDestination
            // Skips navigation when the search bottom sheet is already the current destination, so
            // a second tap does not stack another copy of it.
            if (currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }
    }
    // The super result is returned even after search is handled, so this method does not itself
    // report the item as consumed.
    return super.onOptionsItemSelected(item)
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Customize tab layout divider
    val tabLayout = binding.tabLayout
    // The tab layout's first child is the strip that holds the tab views; dividers are styled only
    // when that child is a LinearLayout.
    val slidingTabStrip = tabLayout.getChildAt(0)
    if (slidingTabStrip is LinearLayout) {
        slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val dividerDrawable = GradientDrawable().apply {
            setColor(resources.getColor(R.color.dividerColor))
            // Sizes are raw pixels, not dp: each divider is 2px wide.
            setSize(2, 1)
        }
        // Insets each divider 24px from the strip's top and bottom edges.
        slidingTabStrip.dividerPadding = 24
        slidingTabStrip.dividerDrawable = dividerDrawable
    }

    // Setup ViewPager with Adapter
    val viewPager = binding.viewPager
    val adapter = GroupFragmentAdapter(childFragmentManager).apply {
        addFragment(MyIndustriesFragment(), "My Industries")
        addFragment(RecommendedFragment(), "Recommended")
    }
    viewPager.adapter = adapter
    // Tabs are built from the pager's adapter, so the adapter must be assigned before this call.
    tabLayout.setupWithViewPager(binding.viewPager)
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
}

}
