package com.elverel.app.ui.dashboard.people

import com.elverel.app.util.Coroutines

internal fun PeopleViewModel.resultThreeDeferred(map: HashMap<String, String>) {
    // Same launch pattern, with loadPersonInsights handling this request's map.
    Coroutines.launchIoWithLifecycle(this@resultThreeDeferred) { loadPersonInsights(map) }
}
