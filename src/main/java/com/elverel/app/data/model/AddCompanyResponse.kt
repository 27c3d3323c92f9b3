/*
 * Parcelable payload for adding or removing a company, with a separate success flag for each
 * action.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * With defaults, the IDs list is empty, the count is zero and both flags are false.
 */
@Parcelize
data class AddCompanyResponse(
    val companyIds: List<String> = listOf(),
    val popUpResponse: OnBoardingPopUpResponse = OnBoardingPopUpResponse(),
    val subcribedCompaniesCount: Int = 0,
    val isCompanyAddedSuccessfully: Boolean = false,
    val isCompanyRemovedSuccessfully: Boolean = false,

    ) : Parcelable
