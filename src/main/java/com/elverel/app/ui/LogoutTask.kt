package com.elverel.app.ui

import com.elverel.app.util.Coroutines
import app.db.migration.Resource
import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

fun MainViewModel.getLogout(deviceToken: String) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            logoutState.send(Resource.Loading())
            // The email comes from the first stored user. An empty table throws before the request
            // is made.
            val email = userDao.getUsers()[0].email
            val logoutTask = userRepo.getLogout(email, deviceToken) as Flow<Response<ApiResponse>>

            logoutTask.collect { data ->
                if (data.isSuccessful) {
                    val apiResponse = data.body() ?: return@collect
                    if (apiResponse.status == true) {
                        // Success is sent first. Because send waits for a collector, local data is
                        // cleared only after a collector takes the Success. If any DAO call
                        // throws, the remaining deletes are skipped, the exception is printed
                        // and an Error is sent.
                        logoutState.send(Resource.Success(apiResponse))
                        // Clear the local database
                        userDao.clearUsers()
                        articleDao.deleteAllArticles()
                        articleDao.deleteAllActivitiesArticles()
                        articleDao.deleteAllHighlights()
                        articleDao.deleteAllAlerts()
                        articleDao.deleteAllIndustryArticles("industryNews")
                        companyDao.deleteAllCompanies()
                        companyDao.deleteAllRecommendedCompanies()
                        industryDao.deleteIndustries()
                        industryDao.clearIndustries()
                        peopleDao.clearPeople()
                        peopleDao.clearTopPeople()
                        peopleDao.deletePeople()
                        spotlightDao.deleteIntents()
                        spotlightDao.clearAllSpotlightData()
                        spotlightDao.clearCompanies()
                        spotlightDao.clearPulses()
                        spotlightDao.clearAllSpotlightData()
                        spotlightDao.clearExecutives()
                        spotlightDao.deleteIntents()
                    } else {
                        // A null message throws here and is caught, which sends an Error.
                        logoutState.send(Resource.Error(apiResponse.message!!))
                    }
                } else {
                    logoutState.send(Resource.Error(data.message()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logoutState.send(Resource.Error(e.message ?: e.toString()))
        }
    }
}
