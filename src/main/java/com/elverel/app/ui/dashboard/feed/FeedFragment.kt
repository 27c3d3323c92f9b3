/*
 * Hosts a four-page feed in a ViewPager with a TabLayout, and keeps the fragment registered on the
 * default EventBus from view creation until the fragment is destroyed. onViewCreated styles the
 * tab strip, fills a GroupFragmentAdapter with child fragments and titles, opens the page given by
 * MainActivity.tabIndex and links the tabs to the pager. onCreateOptionsMenu stores the menu in
 * optionsMenu.
 */
package com.elverel.app.ui.dashboard.feed

import app.ui.adapters.GroupFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.elverel.app.R
import com.elverel.app.data.model.ScrollViewPagerWithDeeplink
import app.databinding.FragmentFeedBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.feed.news.NewsFragment
import com.elverel.app.ui.dashboard.feed.pulse.PulseFragment
import com.elverel.app.ui.dashboard.feed.social.SocialFragment
import com.elverel.app.ui.dashboard.feed.spotlight.SpotlightFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedFragment : Hilt_FeedFragment<FragmentFeedBinding>(FragmentFeedBinding::inflate) {

    /**
     * Set only in onCreateOptionsMenu, so reading this lateinit field before the menu is created
     * throws.
     */
    lateinit var optionsMenu: Menu
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The TabLayout's first child is the strip that holds the tab views, and the type check
        // below skips styling if it is some other view.
        val layout1 = binding.tabLayout.getChildAt(0)

        // The check stops a recreated view from registering the same fragment twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        if (layout1 is LinearLayout) {
            layout1.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.dividerColor))
            // A 2-by-1 pixel shape draws a thin line between tabs, and dividerPadding of 24 insets
            // that line at both ends.
            drawable.setSize(2, 1)
            layout1.dividerPadding = 24
            layout1.dividerDrawable = drawable
        }
        val adapter = GroupFragmentAdapter(childFragmentManager)
        val spotlightFragment = SpotlightFragment()
        val newsFragment = NewsFragment()
        val socialFragment = SocialFragment()
        val pulseFragment = PulseFragment()
        // Pages and titles are appended in pairs so each index matches, giving Spotlight 0, Pulse
        // 1, NewsFragment 2 titled Triggers and Social 3.
        adapter.fragmentList.add(spotlightFragment)
        adapter.fragmentTitleList.add("Spotlight")
        adapter.fragmentList.add(pulseFragment)
        adapter.fragmentTitleList.add("Pulse")
        adapter.fragmentList.add(newsFragment)
        adapter.fragmentTitleList.add("Triggers")
        adapter.fragmentList.add(socialFragment)
        adapter.fragmentTitleList.add("Social")
        binding.viewPager.adapter = adapter
        // MainActivity.tabIndex is read as a page index in this order, so a value of 2 opens
        // Triggers.
        binding.viewPager.setCurrentItem(MainActivity.tabIndex, true)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        optionsMenu = menu
        activity?.menuInflater!!
    }

    // Subscriber needed so the fragment can register with the event bus; events are ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollPager(data: ScrollViewPagerWithDeeplink) {
    }

    /**
     * This pairs with the registration in onViewCreated, so the fragment stays subscribed while
     * its view is torn down and recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
