/*
 * Casts each emitted value to a Response and discards its isSuccessful flag.
 */
package com.elverel.app.ui.dashboard.people

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PersonCardLoadCallback : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as Response<*>).isSuccessful
    }
}
