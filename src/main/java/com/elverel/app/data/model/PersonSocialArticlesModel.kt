/*
 * Wraps a reply: a status flag, a message and a PersonSocialResponse payload, all nullable.
 */
package com.elverel.app.data.model

data class PersonSocialArticlesModel(
    var message: String?,
    var response: PersonSocialResponse?,
    var status: Boolean?
)
