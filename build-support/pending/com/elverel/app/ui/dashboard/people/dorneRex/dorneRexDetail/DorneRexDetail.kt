package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail

class DorneRexDetail : androidx.fragment.app.Fragment() {
    companion object {
        @JvmField
        var groupId: String = ""
    }
}
