/*
 * Holds a color string and an image string, both empty by default.
 */
package com.elverel.app.data.model

data class ArchTypeData(
    val color: String = "",
    val image: String = ""
)
