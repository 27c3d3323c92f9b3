package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import com.elverel.app.data.model.CompanyStocksModel
import app.db.migration.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each non-null stock model on the fragment and reports chart availability once through
 * continuation.
 */
class StockChartCollector(
    private val fragment: CompanyDashboardFragment,
    private val continuation: CancellableContinuation<Boolean>,
) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
                if (value is Resource.Success) {
                        // A Success with null data neither stores a model nor resumes.
                        val companyStocksModel = value.data as CompanyStocksModel?
                        companyStocksModel?.let { data ->
                            fragment.stocksModel = data
                            // The chart counts as available only when both annual and daily data are present.
                            if (data.response?.chartsData?.annualData != null && data.response?.chartsData?.dailyData != null) {
                                // Later Success emissions would otherwise resume twice, which
                                // throws IllegalStateException.
                                if (continuation.isActive) {
                                    continuation.resume(true)
                                }
                            } else if (continuation.isActive) {
                                continuation.resume(false)
                            }
                        }
                } else if (value is Resource.Loading) {
                        // Loading only logs, so the continuation waits for a Success.
                        Log.e("getPersonDetails", "Loading")
                } else if (value is Resource.Error || value is Resource.Failure) {
                        Log.e("getPersonDetails", "Error :" + value.message)
                        if (continuation.isActive) {
                                // The dashboard reads the stocks model, so a failed load leaves an empty one.
                                fragment.stocksModel = CompanyStocksModel(value.message, null, false)
                                continuation.resume(false)
                        }
                }
        }
}
