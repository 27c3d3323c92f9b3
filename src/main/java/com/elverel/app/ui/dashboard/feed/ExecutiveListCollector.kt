/*
 * Keeps a caller-owned executive list equal to the most recently emitted list.
 */
package com.elverel.app.ui.dashboard.feed

import com.elverel.app.data.model.Executive
import kotlinx.coroutines.flow.FlowCollector

class ExecutiveListCollector<T>(
    private val executives: ArrayList<Executive>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-list value throws here, leaving the list unchanged.
        val data = value as List<Executive>
        executives.clear()
        executives.addAll(data)
    }
}
