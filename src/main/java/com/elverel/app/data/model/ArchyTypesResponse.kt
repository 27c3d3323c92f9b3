/*
 * One archetype entry with title, type, description, bullet and header lists, and color and image
 * data, all empty by default.
 */
package com.elverel.app.data.model

data class ArchyTypesResponse(
    val Description: String = "",
    val bullets: List<String> = emptyList(),
    val data: ArchTypeData = ArchTypeData(),
    val dataList: List<String> = emptyList(),
    val headerData: List<HeaderData> = emptyList(),
    val title: String = "",
    val type: String = ""
)
