/*
 * Pairs a required from string with a required integer size.
 */
package com.elverel.app.data.model

data class NotesData(
    val from: String,
    val size: Int
)
