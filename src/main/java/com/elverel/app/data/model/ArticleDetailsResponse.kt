/*
 * Holds the details of one article: its company, dates, read and favorite flags, media links, and
 * nested alert, LinkedIn, tweet and extra-info objects. Every property is nullable and has no
 * default, so each must be passed to the constructor, even if only as null.
 */
package com.elverel.app.data.model

data class ArticleDetailsResponse(
        var alerts: List<Alert>?,
        var articleExtraInfo: ArticleExtraInfo?,
        var articleId: Int?,
        var articleType: String?,
        var companyId: String?,
        var companyLogo: String?,
        var companyName: String?,
        var date: String?,
        var dateTimeStamp: String?,
        var domain: String?,
        var image: String?,
        var isFavorite: Boolean?,
        var isRead: Boolean?,
        var linkedinData: LinkedInData?,
        var summary: String?,
        var title: String?,
        var tweetData: TweetData?,
        var url: String?,
        var videoHtml: String?,
        var videoUrl: String?
)
