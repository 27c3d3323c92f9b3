/*
 * Hands the caller's parameter map straight to the view model's getCompanySocialList, returning
 * nothing.
 */
package com.elverel.app.ui.dashboard.company

fun resultTwoDeferred(
    model: CompanyViewModel,
    params: HashMap<String, String>
) {
    model.getCompanySocialList(params)
}
