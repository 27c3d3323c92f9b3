/*
 * Starts ten requests on a scope supplied by the caller, then waits for each one in turn. The
 * constructor holds the view model and the inputs for every request. The first request uses
 * oneMap, the second through eighth share twoMap, the ninth uses threeMap and the tenth takes the
 * two strings. invokeSuspend creates every request before awaiting any, so they can overlap in
 * time. A failed request is only logged and is not rethrown.
 */
package com.elverel.app.ui.dashboard.company

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class NewsAndSocialApisCoroutine(
    private val model: CompanyViewModel,
    private val oneMap: HashMap<String, String>,
    private val twoMap: HashMap<String, String>,
    private val threeMap: HashMap<String, String>,
    private val firstString: String,
    private val secondString: String
) {


    /**
     * Returns only after all ten results have completed or failed, and it discards their values.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // All ten async blocks are created before the first await. Awaiting each one right after
        // its async call would run the requests one after another instead.
        val resultOneDeferred = scope.async { resultOneDeferred(model, oneMap) }
        val resultTwoDeferred = scope.async { resultTwoDeferred(model, twoMap) }
        val resultThreeDeferred = scope.async { resultThreeDeferred(model, twoMap) }
        val resultFourthDeferred = scope.async { resultFourthDeferred(model, twoMap) }
        val resultFiveDeferred = scope.async { resultFiveDeferred(model, twoMap) }
        val resultSixDeferred = scope.async { resultSixDeferred(model, twoMap) }
        val resultSevenDeferred = scope.async { resultSevenDeferred(model, twoMap) }
        val resultEightDeferred = scope.async { resultEightDeferred(model, twoMap) }
        val resultNineDeferred = scope.async { resultNineDeferred(model, threeMap) }
        val resultTenthDeferred = scope.async { resultTenthDeferred(model, firstString, secondString) }

        // Each result is awaited on its own so one failure does not skip the others.
        try {
            // Awaiting in the order the requests were started means the total wait is set by the
            // slowest request, not by the sum of all of them.
            resultOneDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 1 in try/catch")
        }
        try {
            resultTwoDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultThreeDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultFourthDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultFiveDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultSixDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultSevenDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultEightDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            resultNineDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
        try {
            // The tenth request is the only one built from the two strings rather than from a map.
            resultTenthDeferred.await()
        } catch (e: Exception) {
            Log.wtf("runNewsAndSocialApis", " $e 2 in try/catch")
        }
    }
}
