/*
 * One named pulse whose color, start, end and percentage are all strings.
 */
package com.elverel.app.data.model

data class Pulse (
    var id: Long = 0,
    val color : String,
    val end : String,
    val name : String,
    val percentage : String,
    val start : String,
    var isFrom: String? = ""
    )
