/*
 * Runs VideoListLoader(this, map).load() inside a coroutine started by
 * Coroutines.launchIoWithLifecycle.
 */
package com.elverel.app.ui.dashboard.people

import com.elverel.app.util.Coroutines

internal fun PeopleViewModel.resultFourthDeferred(map: HashMap<String, String>) {
    Coroutines.launchIoWithLifecycle(this@resultFourthDeferred) { VideoListLoader(this@resultFourthDeferred, map).load() }
}
