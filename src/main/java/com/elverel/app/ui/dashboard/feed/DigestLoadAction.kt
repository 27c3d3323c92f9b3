/*
 * Sends a digest_loaded analytics event carrying the given map through feedRepo and collects the
 * result with DigestLoadCollector. Any exception along the way is printed, not propagated.
 */
package com.elverel.app.ui.dashboard.feed

import java.util.HashMap

class DigestLoadAction(
    private val model: FeedViewModel,
    private val map: HashMap<String, String>
) {
    suspend fun run() {
        try {
            model.userDao.getUsers().get(0).accessToken
            val flow = model.feedRepo.logAnalytics("digest_loaded", map)
            flow.collect(DigestLoadCollector())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
