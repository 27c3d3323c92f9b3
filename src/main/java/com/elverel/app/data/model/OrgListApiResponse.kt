/*
 * Plain wrapper of a nullable message, organisation list and status.
 */
package com.elverel.app.data.model

data class OrgListApiResponse(
    var message: String?, var response: OrgListResponse?, var status: Boolean?
)
