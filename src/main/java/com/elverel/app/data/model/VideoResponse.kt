/*
 * Pairs a company name and a person name with their lists of Article videos.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class VideoResponse(

	var companyVideo: ArrayList<Article>?,

	var companyName: String?,

	var personName: String?,

	var personVideo: ArrayList<Article>?
)
