/*
 * Holds one career entry: title, type, and untyped data or strings.
 */
package com.elverel.app.data.model

data class PersonCareerData(
    var data: Any?,
    var dataList: List<String>?,
    var title: String?,
    var type: String?
)
