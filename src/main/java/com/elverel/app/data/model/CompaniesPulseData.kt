/*
 * Groups pulse list entries under a title and a type string.
 */
package com.elverel.app.data.model

data class CompaniesPulseData(
    var data: List<CompaniesPulseList> = listOf(),
    var title: String = "",
    var type: String = ""
)
