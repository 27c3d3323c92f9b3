/*
 * Applies the result of a follow or unfollow request to the onboarding fragment's lists and
 * adapters. Only Success values are handled: any message is shown in a snackbar, then the
 * response's personIds decides the branch. A follow moves the matched card into followedPeople and
 * redraws its row. An unfollow removes the card from followedPeople, unticks it in whichever list
 * is on screen, and removes its row from the followed carousel. Finally, the followed card is
 * shown or hidden from the fragment's followed lists.
 */
package com.elverel.app.ui.onboarding

import android.view.View
import com.elverel.app.data.model.OnBoardingEditPerson
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import app.db.migration.Resource

internal class EditPersonCollector(
    private val fragment: XIQOnboardingFragment
) : FlowCollector<Resource<OnBoardingEditPerson>> {

    override suspend fun emit(value: Resource<OnBoardingEditPerson>) {
        if (value is Resource.Success) {
            value.data?.message?.let {
                AppUtils.INSTANCE.showSnackbar(fragment.activity?.findViewById<View>(android.R.id.content)!!, it, fragment.activity?.applicationContext!!)
            }

            // An empty personIds list means a person was followed; otherwise the listed people were unfollowed
            if (value.data?.response?.personIds?.isEmpty() == true) {
                // The visible list is the search results while the search box has text, otherwise
                // the recommended people.
                val responsePerson = if(fragment.binding.searchEditText.text.isNotEmpty()){
                    fragment.searchedPeople
                } else {
                    fragment.recommendedPeople
                }.firstOrNull {
                    // A card matches when its personId, as a string, is contained in the first
                    // result's person_id.
                    value.data?.response?.results?.get(0)?.person_id?.contains(it.personId.toString()) == true
                }
                responsePerson?.let { personFound ->
                    personFound.personAdded = true
                    fragment.followedPeople.add(personFound)

                    // The same list choice as above, so the index below refers to the rows
                    // currently displayed.
                    val personToTick = if(fragment.binding.searchEditText.text.isNotEmpty()){
                        fragment.searchedPeople
                    } else {
                        fragment.recommendedPeople
                    }
                    fragment.recommendedPeopleAdapter.notifyItemChanged(personToTick.indexOf(personFound))

                    // notify main adapter
                    fragment.followedPeopleCompaniesAdapter.notifyDataSetChanged()
                }
            } else {
                val personFound = fragment.followedPeople.firstOrNull {
                    value.data?.response?.personIds?.contains(it.personId.toString()) == true
                }
                personFound?.let { personCard ->
                    val index = fragment.followedPeople.indexOf(personCard)
                    personCard.personAdded = false
                    fragment.followedPeople.remove(personCard)

                    // While searching, a row is unticked only when the unfollowed person appears
                    // in the current search results.
                    if (fragment.binding.searchEditText.text.isNotEmpty()) {
                        if (fragment.searchedPeople.any { it.personId == personCard.personId }) {
                            val personToUntick = fragment.searchedPeople.firstOrNull { person -> value.data?.response?.personIds?.contains(person.personId.toString()) == true }
                            val pos = fragment.searchedPeople.indexOf(personToUntick)
                            fragment.searchedPeople[pos].personAdded = false
                            fragment.recommendedPeopleAdapter.notifyItemChanged(pos)
                        }
                    } else {
                        // The recommended list is searched again by the response ids rather than
                        // by personCard.
                        val personToUntickPos = fragment.recommendedPeople.indexOf(fragment.recommendedPeople.firstOrNull { person -> value.data?.response?.personIds?.contains(person.personId.toString()) == true })
                        if(personToUntickPos != -1) {
                            fragment.recommendedPeople[personToUntickPos].personAdded = false
                            fragment.recommendedPeopleAdapter.notifyItemChanged(personToUntickPos)
                        }
                    }

                    // notify main adapter
                    fragment.followedPeopleCompaniesAdapter.notifyItemRemoved(fragment.followedCompanies.size + index)
                }
            }

            // Visibility is recomputed after every Success, so the last unfollow hides the card
            // and a first follow shows it.
            if (fragment.followedCompanies.isEmpty() && fragment.followedPeople.isEmpty()) {
                fragment.binding.followedCard.hide()
            } else {
                fragment.binding.followedCard.show()
                fragment.binding.followedTitle.text = "Companies and People Followed"
            }
        }
        return
    }
}
