/*
 * Exposes the launchpad-companies request as a cold flow, repeating the call with the given params
 * on each collection.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

fun IndustryAlertRepo.getCompanies(params: HashMap<String, String>) = flow {
    emit(
        apiService.getLaunchpadCompanies(
            params,
            buildHeaders("digest/v1/launchpad_companies/")
        )
    )
}
