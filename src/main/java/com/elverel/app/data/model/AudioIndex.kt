/*
 * Holds a source string, an integer position, a direction flag and an optional article id.
 */
package com.elverel.app.data.model

data class AudioIndex(val from:String, val pos: Int, val isForward:Boolean, val articleId: Int?)
