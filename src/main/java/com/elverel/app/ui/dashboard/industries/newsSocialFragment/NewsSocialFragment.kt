/*
 * Sets up a two-tab screen for one industry, with a pager holding a news and a social child
 * fragment. After the view is created it adds dividers to the tab strip, stores the industryId
 * argument in a shared singleton, hides the activity logo and sets the toolbar title from
 * industryName. The singleton lives outside any fragment instance, so it holds the value from the
 * most recently created screen.
 */
package com.elverel.app.ui.dashboard.industries.newsSocialFragment

import app.ui.adapters.GroupFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.elverel.app.R
import app.databinding.IndustriesBinding as FragmentIndustriesBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsSocialFragment :
    Hilt_NewsSocialFragment<FragmentIndustriesBinding>(FragmentIndustriesBinding::inflate) {

    /**
     * Every onViewCreated overwrites this process-wide value, and it becomes an empty string when
     * the argument is absent.
     */
    object IndustryHolder {
        var industryId: String = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = binding.tabLayout
        val childAt = tabLayout.getChildAt(0)
        // Styling is applied only when the tab layout's first child is a LinearLayout; otherwise
        // the tabs keep their default look.
        if (childAt is LinearLayout) {
            childAt.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable = GradientDrawable()
                drawable.setColor(this@NewsSocialFragment.resources.getColor(R.color.dividerColor))
                // A 2 by 1 pixel shape gives 2 px wide dividers between tabs, and dividerPadding
                // insets each divider 24 px from the strip's top and bottom.
                drawable.setSize(2, 1)
                dividerPadding = 24
                dividerDrawable = drawable
            }
        }

        // apply also runs when arguments or the key is null, so a missing id stores an empty
        // string rather than leaving an older one.
        arguments?.getString("industryId").apply {
            IndustryHolder.industryId = this ?: ""
        }

        (activity as MainActivity).setLogoVisible(false)
        val tabPager = binding.viewPager
        arguments?.getString("industryName")?.let {
            (activity as MainActivity).setToolbarTitle(it)
        }
        val fragments = GroupFragmentAdapter(childFragmentManager)
        val industryNewsFragment = IndustryNewsFragment()
        val industrySocialFragment = IndustrySocialFragment()
        fragments.addFragment(industryNewsFragment, "News")
        fragments.addFragment(industrySocialFragment, "Social")
        tabPager.adapter = fragments
        // This creates the tabs from the adapter's pages and titles, so it must come after the
        // adapter is assigned.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

}
