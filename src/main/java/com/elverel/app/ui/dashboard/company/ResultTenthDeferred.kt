/*
 * Suspends while the view model's swotAnalysis runs; call it only from a coroutine.
 */
package com.elverel.app.ui.dashboard.company

suspend fun resultTenthDeferred(
    model: CompanyViewModel,
    companyId: String,
    appName: String
) {
    model.swotAnalysis(companyId, appName)
}
