/*
 * Applies each state of the job-notifications request to JobNotificationsFragment's views and
 * paging fields. Loading shows the progress indicator and sets isLoading; Success and the error
 * states hide the indicators and clear isLoading. On Success a non-empty page replaces the list
 * when pageNumber is 1 and is appended otherwise, and the whole list then goes to the adapter; a
 * missing or empty page marks the end.
 */
package com.elverel.app.ui.dashboard.alert

import android.view.View
import com.elverel.app.data.model.JobNotification
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

class NotificationStateCollector internal constructor(private val fragment: JobNotificationsFragment) :
    FlowCollector<Resource<JobNotification>> {
    override suspend fun emit(state: Resource<JobNotification>) {
        when (state) {
            is Resource.Loading -> {
                AppUtils.show(fragment.binding.progressBar.imageView1)
                fragment.isLoading = true
            }

            is Resource.Success -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                AppUtils.hide(fragment.binding.progressBar.imageView1)
                fragment.binding.pbFooter.visibility = View.GONE
                fragment.isLoading = false
                state.data?.apply {
                    if (response?.notifications != null && response?.notifications?.isNotEmpty() == true){
                        AppUtils.hide(fragment.binding.noAlerts)
                        AppUtils.show(fragment.binding.recyclerView)
                        if (fragment.pageNumber == 1){
                            fragment.notifications.clear()
                        }
                        fragment.notifications.addAll(response?.notifications!!)
                        fragment.alertsAdapter.replaceItems(fragment.notifications)

                    }else {
                        // The empty-state message appears only for an empty list on page 1, and an
                        // empty later page keeps the loaded items. For example, 10 items on page 1
                        // plus 5 on page 2 give 15, and an empty page 3 only sets isEndReached.
                        if (response?.notifications != null && response?.notifications?.isEmpty() == true && fragment.pageNumber == 1){
                            fragment.binding.noAlerts.text = message
                            AppUtils.show(fragment.binding.noAlerts)
                            AppUtils.hide(fragment.binding.recyclerView)
                        }
                        fragment.isEndReached = true
                    }

                }
            }

            is Resource.Error, is Resource.Failure -> {
                // isEndReached is left unchanged here, so a failed page can be requested again.
                AppUtils.hide(fragment.binding.progressBar.imageView1)
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.pbFooter.visibility = View.GONE
                fragment.isLoading = false
            }
        }
    }
}
