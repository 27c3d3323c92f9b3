/*
 * Pairs an immutable from string with an integer pos; equality compares both.
 */
package com.elverel.app.data.model

data class ScrollViewPagerWithDeeplink(val from:String,val pos:Int)
