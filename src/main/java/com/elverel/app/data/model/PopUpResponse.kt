/*
 * Holds the text, contact email and account, profile and subscription counts for a plan pop-up.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; the Int fields can never be null.
 */
@Parcelize
data class PopUpResponse(

    var allowFullView: Boolean?,
    var allowedAccounts: Int,
    var allowedProfiles: Int,
    var contactusEmail: String?,
    var popupHeading: String?,
    var popupHtml: String?,
    var popupText: String?,
    var callToAction:String?,
    var remaining: Int,
    var showPlanPopup: Int,
    var total: Double?,
    var totalSubscribed: Double?

    ) : Parcelable
