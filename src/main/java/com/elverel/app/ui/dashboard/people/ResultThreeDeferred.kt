package com.elverel.app.ui.dashboard.people

import com.elverel.app.util.Coroutines

internal fun PeopleViewModel.resultThreeDeferred(map: HashMap<String, String>) {
    // Same launch pattern, with PersonInsightsLoader handling this request's map.
    Coroutines.launchIoWithLifecycle(this@resultThreeDeferred, PersonInsightsLoader(this@resultThreeDeferred, map))
}
