/*
 * Pairs a message and a status flag with a CompanyResponse payload.
 */
package com.elverel.app.data.model

data class CompanyModel(
    var message: String?,
    var response: CompanyResponse?,
    var status: Boolean?
)
