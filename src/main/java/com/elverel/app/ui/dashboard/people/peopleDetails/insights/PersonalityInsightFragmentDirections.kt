/*
 * One navigation action, from the insight screen to the dealing info screen, built as a private
 * data class behind a companion factory.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elverel.app.R

/** The insight screen's navigation actions, as Safe Args would write them. */
class PersonalityInsightFragmentDirections private constructor() {
    private data class ActionPersonalityInsightFragmentToDealingInfoFragment(val dealingInfo: ArrayList<*>) : NavDirections {
        override fun getActionId(): Int = R.id.action_personalityInsightFragment_to_dealingInfoFragment

        /**
         * The list is stored as Serializable, so its elements must also be serializable for the
         * Bundle to be saved.
         */
        override fun getArguments(): Bundle = Bundle().apply { putSerializable("dealingInfo", dealingInfo) }
    }

    companion object {
        fun actionPersonalityInsightFragmentToDealingInfoFragment(dealingInfo: ArrayList<*>): NavDirections =
            ActionPersonalityInsightFragmentToDealingInfoFragment(dealingInfo)
    }
}
