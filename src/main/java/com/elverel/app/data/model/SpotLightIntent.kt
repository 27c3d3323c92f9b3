package com.elverel.app.data.model

/**
 * The trending intent topics of the spotlight; cached as one row with values stored as JSON.
 */
data class SpotLightIntent(
    var id: Long = 0,
    var name: String?,
    var title: String?,
    var values: ArrayList<String>
)
