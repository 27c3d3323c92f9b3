package com.elverel.app.ui.dashboard.people

import com.elverel.app.util.Coroutines

internal fun PeopleViewModel.resultTwoDeferred(map: HashMap<String, String>) {
    // Same launch pattern as resultOneDeferred, with loadPersonSocialData doing the work.
    Coroutines.launchIoWithLifecycle(this@resultTwoDeferred) { loadPersonSocialData(map) }
}
