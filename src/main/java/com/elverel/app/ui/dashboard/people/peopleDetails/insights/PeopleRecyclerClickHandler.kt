/*
 * Handles clicks from the similar people list. Only a "People" action navigates: the clicked index
 * selects an entry in fragment.similarPeopleList, and its id, name and type become the arguments
 * of the people dashboard destination. The type parameter is not read.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.elverel.app.R

/**
 * Click callback of the similar people list: a "People" action opens
 * the people dashboard of the clicked person.
 */
internal class PeopleRecyclerClickHandler(
    private val fragment: PersonalityInsightFragment
) : (Int, String, String) -> Unit {
    override fun invoke(index: Int, type: String, action: String) {
        if (action == "People") {
            // The size check only guards against an empty list. The index is used as given, so it
            // must be a valid position in similarPeopleList.
            if (fragment.similarPeopleList.size > 0) {
                val args = arrayOf(
                    Pair(
                        "personId",
                        fragment.similarPeopleList[index].personId
                    ),
                    Pair(
                        "personName",
                        fragment.similarPeopleList[index].personName
                    ),
                    Pair(
                        "personType",
                        fragment.similarPeopleList[index].personType
                    ),
                )
                // bundleOf stores each pair under its key, so the dashboard receives personId,
                // personName and personType.
                val bundle = bundleOf(*args)
                fragment.findNavController()
                    .navigate(R.id.action_global_peopleDashboardFragment, bundle)
            }
        }
    }
}
