/*
 * Builds the three-tab people screen and handles the toolbar search action. onCreate opts into the
 * options menu so that onOptionsItemSelected receives the search item. onViewCreated adds tab
 * dividers, fills a pager adapter with the people, buyer group and recommended child fragments,
 * and links it to the tab layout. Selecting the second tab posts a RefreshApis event on the
 * default EventBus for subscribers to react to.
 */
package com.elverel.app.ui.dashboard.people

import app.ui.adapters.GroupFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.elverel.app.R
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.databinding.FragmentPeopleBinding
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment
import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment
import com.elverel.app.ui.dashboard.people.recommended.RecommendedPeopleFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class PeopleFragment : Hilt_PeopleFragment<FragmentPeopleBinding>({ inflater ->
    FragmentPeopleBinding.bind(
        inflater.inflate(
            R.layout.fragment_people,
            null,
            false
        )
    )
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment does not get menu callbacks, and onOptionsItemSelected
        // below would not run.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = binding.tabLayout
        val childAt = tabLayout.getChildAt(0)
        if (childAt is LinearLayout) {
            childAt.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable = GradientDrawable()
                drawable.setColor(this@PeopleFragment.resources.getColor(R.color.dividerColor))
                drawable.setSize(2, 1)
                dividerPadding = 24
                dividerDrawable = drawable
            }
        }
        val tabPager = binding.viewPager
        val fragments = GroupFragmentAdapter(childFragmentManager, null, null, 6)
        val peoplesFragment = PeoplesFragment()
        val dorneRexFragment = DorneRexFragment()
        val recommendedPeopleFragment = RecommendedPeopleFragment()
        // Pages and titles go into two parallel lists, and each add is paired so that index i in
        // both describes the same tab. This order sets tab positions 0 to 2.
        fragments.fragmentList.add(peoplesFragment)
        fragments.fragmentTitleList.add("People")
        fragments.fragmentList.add(dorneRexFragment)
        fragments.fragmentTitleList.add("Buyer Group")
        fragments.fragmentList.add(recommendedPeopleFragment)
        fragments.fragmentTitleList.add("Recommended")
        tabPager.adapter = fragments
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Added after setupWithViewPager has created the tabs, so it reacts to the user's tab
        // changes.
        binding.tabLayout.addOnTabSelectedListener(PeopleTabListener())
    }

    class PeopleTabListener :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Position 1 is the second tab in the add order above. Other tabs post nothing,
                // and reselecting it posts nothing either because onTabReselected is empty.
                if (it.position == 1) {
                    EventBus.getDefault().post(RefreshApis("RecommendedPeople"))
                }
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.wtf("onOptionsItemSelected", "OK")
        when (item.itemId) {
            R.id.action_search -> {
                // Skips navigation when the search sheet is already the current destination, so
                // repeated taps do not open another copy.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        // Returns the superclass result even after search is handled, rather than reporting the
        // item as consumed here.
        return super.onOptionsItemSelected(item)
    }

}
