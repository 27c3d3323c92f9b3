/*
 * Shows a group's detail screen. It reads the group id and name from the arguments, draws dividers
 * between tabs, titles the toolbar, and pages between Members and Highlights tabs. groupId lives
 * in the companion object, so every instance shares it, and it is cleared whenever one is
 * destroyed.
 */
package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.ui.adapters.GroupFragmentAdapter
import com.elverel.app.R
import com.elverel.app.databinding.FragmentDorneRexDetailBinding
import com.elverel.app.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DorneRexDetail :
    Hilt_DorneRexDetail<FragmentDorneRexDetailBinding>(FragmentDorneRexDetailBinding::inflate) {

    var groupName: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabStrip = binding.tabLayout.getChildAt(0)
        // A missing argument becomes the string "null", not an empty string, because toString is
        // called on the nullable result.
        groupId = arguments?.getString("groupId").toString()
        groupName = arguments?.getString("groupName").toString()
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            val drawable = GradientDrawable().apply {
                setColor(resources.getColor(R.color.dividerColor))
                // The divider is 2 px wide and 1 px high. The dividerPadding below insets it 24 px
                // at its top and bottom.
                setSize(2, 1)
            }
            tabStrip.dividerPadding = 24
            tabStrip.dividerDrawable = drawable
        }

        (activity as MainActivity).setToolbarTitle(groupName)
        (activity as MainActivity).setLogoVisible(false)
        val viewPager = binding.viewPager
        viewPager.adapter = GroupFragmentAdapter(
            childFragmentManager,
            groupId,
            groupName
        ).apply {
            // Fragments and titles are added in pairs, so index 0 is Members and index 1 is
            // Highlights.
            fragmentList.add(BGMembers())
            fragmentTitleList.add("Members")
            fragmentList.add(BGHighlightsFragment())
            fragmentTitleList.add("Highlights")
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        groupId = ""
    }

    companion object {
        var groupId: String = ""
    }
}
