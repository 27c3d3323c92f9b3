package com.elverel.app.ui.dashboard.people

import android.util.Log
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

suspend fun PeopleViewModel.runNewsAndSocialApis(
    social: HashMap<String, String>,
    socialProfile: HashMap<String, String>,
    stocks: HashMap<String, String>,
    newsmap: HashMap<String, String>,
) {
    // supervisorScope returns only after all four children finish, so the caller resumes once every
    // fetch is done.
    supervisorScope {
        // All four requests start before any of them is awaited
        val deferredOne = async { fetchSocial(social) }
        val deferredTwo = async { fetchSocialProfile(socialProfile) }
        val deferredThree = async { fetchStocks(stocks) }
        val deferredFour = async { fetchNews(newsmap) }
        // Each await has its own try/catch, so one failed fetch is logged without skipping the
        // awaits after it.
        try {
            deferredOne.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 1 in try/catch")
        }
        try {
            deferredTwo.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            deferredThree.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            deferredFour.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
    }
}
