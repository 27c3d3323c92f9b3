package com.elverel.app.ui.dashboard.feed

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DigestLoadCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a Response makes this cast throw ClassCastException.
        val response = value as Response<*>
        // The success flag is read but not acted upon
        response.isSuccessful
    }
}
