/*
 * Immutable value holding a source string, reset flag, position and optional article id.
 */
package com.elverel.app.data.model

data class ResetData(
    val from: String,
    val reset: Boolean,
    val pos: Int,
    val articleId: Int?
)
