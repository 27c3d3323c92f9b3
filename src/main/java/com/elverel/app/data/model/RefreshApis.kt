/*
 * Wraps a single string value, from, in a data class.
 */
package com.elverel.app.data.model

data class RefreshApis(val from:String)
