/*
 * Records a company_ppt_pdf analytics event with a formatted loading_time added to the caller's
 * params, and passes each response to PdfDownloadCollector.
 */
package com.elverel.app.ui.dashboard.company

suspend fun CompanyViewModel.companyPdfDownload(
    params: HashMap<String, String>,
    elapsedSeconds: Long
) {

    try{
        params.put("loading_time",companyRepository.formatElapsedSeconds(elapsedSeconds ))
        val accessToken = userDao.getUsers().get(0).accessToken
        companyRepository.logAnalytics("company_ppt_pdf", params)
            .collect(PdfDownloadCollector)

    }catch (e:Exception){
        // Any failure, including get(0) on an empty user list, is printed and not rethrown.
        e.printStackTrace()
    }
}
