/*
 * Holds the executives list carried by OrgListApiResponse.
 */
package com.elverel.app.data.model

data class OrgListResponse(
    var executives: ArrayList<Executive>
)
