/*
 * Hands the caller's parameter map straight to the view model's getCompaniesStockChartList,
 * returning nothing.
 */
package com.elverel.app.ui.dashboard.company

fun resultSixDeferred(
    model: CompanyViewModel,
    params: HashMap<String, String>
) {
    model.getCompaniesStockChartList(params)
}
