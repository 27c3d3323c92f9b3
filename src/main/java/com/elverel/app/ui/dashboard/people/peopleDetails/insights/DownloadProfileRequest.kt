package com.elverel.app.ui.dashboard.people.peopleDetails.insights

/**
 * Collects the view model's download results with DownloadProfileCollector.
 */
internal suspend fun PersonalityInsightFragment.downloadProfileRequest(personId: String, personName: String) {
    // collect suspends this call for as long as the flow keeps emitting.
    val downloadResult = peopleViewModel.downloadProfileFlow
    downloadResult.collect(DownloadProfileCollector(personId, this, personName))
}
