/*
 * Nullable holder pairing a message and a status with a career response.
 */
package com.elverel.app.data.model

data class PersonCareerModel (
        var message: String?,
        var response: PersonCareerResponse?,
        var status: Boolean?
)
