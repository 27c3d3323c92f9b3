/*
 * Report reply mapped by Gson from the status, message and response keys. The response defaults to
 * an empty object rather than null.
 */
package com.elverel.app.data.model

import com.google.gson.annotations.SerializedName

data class CompanyReport(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("response")
    var response: CompanyReportResponse? = CompanyReportResponse(),
)
