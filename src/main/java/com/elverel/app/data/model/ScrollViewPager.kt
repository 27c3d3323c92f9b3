/*
 * Holds a single immutable string, from, with data-class equality.
 */
package com.elverel.app.data.model

data class ScrollViewPager(val from:String)
