/*
 * Holds an optional list of strings and optional description text, either possibly null.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class BGToolTip(
    val dataList: ArrayList<String>?,
    val description: String?
)
