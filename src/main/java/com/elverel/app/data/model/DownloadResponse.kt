/*
 * Holds a download reply parsed by Gson, where each SerializedName annotation ties a JSON key to a
 * property. The JSON key and the Kotlin name differ only for the snake_case keys, such as
 * file_extension, unique_account and allowed_accounts.
 */
package com.elverel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves its
 * property null, and callers must null-check before use.
 */
data class DownloadResponse(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("plan")
    var plan: String? = null,

    @SerializedName("file_extension")
    var fileExtension: String? = null,

    @SerializedName("unique_account")
    var uniqueAccount: Boolean? = null,

    @SerializedName("allow_full_view")
    var allowFullView: Boolean? = null,

    @SerializedName("total")
    var total: Int? = null,

    @SerializedName("remaining")
    var remaining: Int? = null,

    @SerializedName("popupText")
    var popupText: String? = null,

    @SerializedName("popupHeading")
    var popupHeading: String? = null,

    @SerializedName("showPlanPopup")
    var showPlanPopup: Int? = null,

    @SerializedName("contactusEmail")
    var contactusEmail: String? = null,

    @SerializedName("popupHtml")
    var popupHtml: String? = null,

    @SerializedName("allowed_profiles")
    var allowedProfiles: Int? = null,

    @SerializedName("allowed_accounts")
    var allowedAccounts: Int? = null,


    )
