package app.db.migration

import android.view.View

// The Kotlin callers' view.hide()/show()/show2()/makeInvisible() over AppUtils' static helpers.
fun View.hide() = AppUtils.hide(this)

fun View.show() = AppUtils.show(this)

fun View.show2() = AppUtils.show2(this)

fun View.makeInvisible() = AppUtils.makeInvisible(this)
