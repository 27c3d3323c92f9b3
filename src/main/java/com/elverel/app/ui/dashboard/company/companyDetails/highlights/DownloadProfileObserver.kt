package com.elverel.app.ui.dashboard.company.companyDetails.highlights

/**
 * Collects download results, passing along the file name for the PDF download.
 */
suspend fun CompanyHighlightsFragment.observeDownloadProfile(fileName: String) {
  viewModel.downloadProfileFlow.collect(DownloadProfileCollector(this, fileName))
}
