/*
 * Pairs a message and a status flag with a CompanyNewsResponse payload.
 */
package com.elverel.app.data.model

data class CompanyNewsModel(
    var message: String?,
    var response: CompanyNewsResponse?,
    var status: Boolean?
)
