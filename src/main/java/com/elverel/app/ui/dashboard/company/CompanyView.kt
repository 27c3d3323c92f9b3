/*
 * Records a company_page_load analytics event with a formatted loading_time added to the caller's
 * params, and passes each response to CompanyViewCollector.
 */
package com.elverel.app.ui.dashboard.company

 suspend fun CompanyViewModel.companyView(
    params: HashMap<String, String>,
    elapsedSeconds: Long
) {

    try{
        params.put("loading_time",companyRepository.formatElapsedSeconds(elapsedSeconds ))
        val accessToken = userDao.getUsers().get(0).accessToken
        companyRepository.logAnalytics("company_page_load", params)
            .collect(CompanyViewCollector)

    }catch (e:Exception){
        // Any failure, including get(0) on an empty user list, is printed and not rethrown.
        e.printStackTrace()
    }
}
