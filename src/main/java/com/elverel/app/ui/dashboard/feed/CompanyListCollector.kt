/*
 * Mirrors each emitted value into a caller-owned company list, clearing it first so only the
 * latest emission remains.
 */
package com.elverel.app.ui.dashboard.feed

import com.elverel.app.data.model.Company
import kotlinx.coroutines.flow.FlowCollector

class CompanyListCollector<T>(
    private val companies: ArrayList<Company>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as List<Company>
        companies.clear()
        companies.addAll(data)
    }
}
