/*
 * Wraps one profile picture URL as an immutable, non-null string.
 */
package com.elverel.app.data.model

data class ProfilePicture(
    val url : String
)
