/*
 * Holds an optional type, title and two counts, with a buyer group list that cannot be null.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class DorneRexResponse(
    val type: String?,
    val title: String?,
    val notificationCount: Int?,
    val groupCount: Int?,
    val data: ArrayList<BuyerGroups>
)
