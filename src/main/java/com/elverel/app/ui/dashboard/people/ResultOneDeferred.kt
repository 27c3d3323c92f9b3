package com.elverel.app.ui.dashboard.people

import com.elverel.app.util.Coroutines

/** Loads the person's news data. */
internal fun PeopleViewModel.resultOneDeferred(map: HashMap<String, String>) {
    // PersonNewsLoader receives this view model and the caller's map instance.
    Coroutines.launchIoWithLifecycle(this@resultOneDeferred, PersonNewsLoader(this@resultOneDeferred, map))
}
