/*
 * Color and title pair, both empty strings when not given.
 */
package com.elverel.app.data.model

data class HeaderData(val color: String = "", val title: String = "")
