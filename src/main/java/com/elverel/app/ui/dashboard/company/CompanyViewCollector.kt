/*
 * A single shared collector for company page-load analytics responses, which reads the body only
 * when the HTTP status is successful.
 */
package com.elverel.app.ui.dashboard.company

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

object CompanyViewCollector : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        if (value.isSuccessful) {
            val data = value.body()
        }
    }
}
