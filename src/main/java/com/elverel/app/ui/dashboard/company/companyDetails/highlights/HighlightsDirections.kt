/*
 * Hand-written navigation directions for two global actions. Each companion factory wraps its
 * arguments in a private data class, so callers see only NavDirections. The destination reads the
 * values under these keys from a Bundle that is built fresh on every getArguments call.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elverel.app.R
import com.elverel.app.data.model.CompanyExecutive

/** The Highlights tab's global navigation actions, as Safe Args would write them. */
class ExecutivePerceptionFragmentDirections private constructor() {
    private data class ActionGlobalExecutivePerceptionFragment(val executives: List<CompanyExecutive>, val companyName: String, val companyId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_executivePerceptionFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // The list is copied into an ArrayList because putParcelableArrayList takes only an
            // ArrayList.
            putParcelableArrayList("executives", ArrayList(executives))
            putString("companyName", companyName)
            putString("companyId", companyId)
        }
    }

    companion object {
        fun actionGlobalExecutivePerceptionFragment(executives: List<CompanyExecutive>, companyName: String, companyId: String): NavDirections =
            ActionGlobalExecutivePerceptionFragment(executives, companyName, companyId)
    }
}

class CompanyProfileFragmentDirections private constructor() {
    /**
     * Because these are data classes, two actions with equal url and type compare equal.
     */
    private data class ActionGlobalReversePsychologyWebViewFragment(val url: String, val type: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_reversePsychologyWebViewFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("url", url)
            putString("type", type)
        }
    }

    companion object {
        fun actionGlobalReversePsychologyWebViewFragment(url: String, type: String): NavDirections =
            ActionGlobalReversePsychologyWebViewFragment(url, type)
    }
}
