package com.elverel.app.data.model

/**
 * A person's social profile link as the "socialLinks" details carry it: type "twitter" or
 * "linkedin".
 */
data class SocialLinks(
    var type: String = "",
    var link: String = ""
)
