package com.elverel.app.ui.dashboard.alert

import app.ui.adapters.GroupFragmentAdapter
import android.os.Bundle
import android.view.View
import com.elverel.app.databinding.FragmentAlertContainerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Alerts tab: a pager with the alert notifications and the people job-change notifications.
 */
@AndroidEntryPoint
class AlertFragment : Hilt_AlertFragment<FragmentAlertContainerBinding>(FragmentAlertContainerBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GroupFragmentAdapter(childFragmentManager)
        adapter.addFragment(AlertNotificationsFragment(), "Alerts")
        adapter.addFragment(JobNotificationsFragment(), "Job Changes")
        binding.viewPager.adapter = adapter
        // Tabs are built from the pager's adapter, so this follows the adapter assignment.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
