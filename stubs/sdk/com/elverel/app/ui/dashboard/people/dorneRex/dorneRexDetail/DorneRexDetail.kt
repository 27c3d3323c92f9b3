package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail

/**
 * Stand-in, not the app's screen: only the shared group id that the search requests (issue 5) read.
 * The buyer-group screen replaces it when it enters the build; delete this file then.
 */
class DorneRexDetail {
    companion object {
        // The id of the buyer group open on screen, or "" when none is.
        @JvmField
        var groupId: String = ""
    }
}
