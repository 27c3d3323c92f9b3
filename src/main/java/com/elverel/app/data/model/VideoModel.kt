/*
 * Holds a video reply's status, message and VideoResponse payload, with no parcel support.
 */
package com.elverel.app.data.model

data class VideoModel(

	var message: String?,

	var response: VideoResponse?,

	var status: Boolean?
)
