/*
 * Fetches person insights for PeopleViewModel by sending Loading first, then letting
 * PersonInsightsCollector report each response, and turning a thrown Exception into an Error.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource

internal suspend fun PeopleViewModel.loadPersonInsights(params: MutableMap<String, String>) {
    try {
        Log.wtf("getPersonInsightsApi", "try" )
        personalInsightChannel.send(Resource.Loading())
        peopleRepo.getPersonInsightsApi(params).collect(PersonInsightsCollector(this))



    } catch (e: Exception) {
        e.printStackTrace()
        Log.wtf("getPersonInsightsApi", "catch ${e.message}" )
        // e.message may be null, so toString() can send the text "null".
        personalInsightChannel.send(Resource.Error(e.message.toString()))

    }

}
