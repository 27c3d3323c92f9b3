package com.elverel.app.ui.dashboard.people.peopleDetails.insights

/**
 * Click callback of the step adapter; even positions select the dealing at index / 2.
 */
internal class StepAdapterCallback(
    private val fragment: PersonalityInsightFragment
) : (Int, String, String) -> Unit {
    override fun invoke(index: Int, type: String, action: String) {
        // Only even positions map to a dealing. Index 4 selects dealing 2; index 3 selects none.
        if ((index % 2) == 0) {
            val dealingIndex: Int = (index / 2)
            fragment.showDealing(dealingIndex)
        }
        // Runs for every index, odd or even.
        fragment.binding.recyclerList1.smoothScrollToPosition(index)
    }
}
