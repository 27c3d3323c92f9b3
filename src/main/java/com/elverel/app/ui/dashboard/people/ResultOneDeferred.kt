package com.elverel.app.ui.dashboard.people

import com.elverel.app.util.Coroutines

/** Loads the person's news data. */
internal fun PeopleViewModel.resultOneDeferred(map: HashMap<String, String>) {
    // loadPersonNews receives and the caller's map instance.
    Coroutines.launchIoWithLifecycle(this@resultOneDeferred) { loadPersonNews(map) }
}
