/*
 * Immutable value holding a single string, from, with data-class equality and copy.
 */
package com.elverel.app.data.model

data class EventTrigger(
    val from: String
)
