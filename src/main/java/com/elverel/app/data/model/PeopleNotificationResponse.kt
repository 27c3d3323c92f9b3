/*
 * Holds the people-notification filters, starting as an empty list when none are given.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class PeopleNotificationResponse(
    val filters: ArrayList<Filter> = arrayListOf()
)
