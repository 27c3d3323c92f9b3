package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

/**
 * Nothing is requested until collection, and a failing call throws to the collector.
 */
suspend fun AlertRepo.getCompanies(params: HashMap<String, String>) = flow {
    emit(
        apiService.getLaunchpadCompanies(
            params,
            buildHeaders<Any>("digest/v1/launchpad_companies/")
        )
    )
}
