package com.elverel.app

import android.app.Application
import app.db.migration.UpdateCallback

/**
 * Stand-in, not the app's class: the least of xiQHiltApplication that the network layer and
 * AppComponent (issue 5) need to compile and run. The real class in src/main/java replaces it when
 * the start enters the build (issue 6); delete this file then.
 */
open class xiQHiltApplication : Application() {
    var updateCallback: UpdateCallback? = null

    // The real class signs the user out here (logoutUnAuthorizedUser).
    fun onForbiddenResponse() {}
}
