/*
 * Turns each Success emission of a Resource<SearchModel> into the activity's notifications badge,
 * while Loading and other states change nothing. Every response entry typed "notificationsCount"
 * is applied in turn, so the last such entry decides the badge.
 */
package com.elverel.app.ui

import com.elverel.app.data.model.SearchModel
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the notifications badge from the search-list flow.
 */
internal class SearchResultCollector<T : Any>(private val activity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val resource = value as Resource<SearchModel>) {
            is Resource.Loading -> {
                // no-op
            }
            is Resource.Success -> {
                val data: SearchModel? = resource.data
                if (data != null) {
                    data.response?.forEach { response ->
                        if (response.type == "notificationsCount") {
                            // A count of 42 shows "42" and 150 shows "99+"; a count of 0 or below
                            // calls toggleNotificationsBadge with true instead of false.
                            if (response.count in 1..99) {
                                activity.notificationsBadge.text = response.count.toString()
                                activity.toggleNotificationsBadge(false)
                            } else if (response.count >= 100) {
                                activity.notificationsBadge.text = "99+"
                                activity.toggleNotificationsBadge(false)
                            } else {
                                activity.toggleNotificationsBadge(true)
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
