/*
 * Turns the onboarding load state into screen updates. Loading shows the progress image and Error
 * hides it. Success fills the fragment's followed and recommended lists from the response. It then
 * builds the carousel, people and company adapters over those lists, wiring each to a listener
 * that holds the fragment. Header and continue-button state are refreshed last.
 */
package com.elverel.app.ui.onboarding

import app.ui.people.CarouselAdapter
import app.ui.people.CompaniesAdapter
import app.ui.people.PeopleAdapter
import com.elverel.app.data.model.Companies
import com.elverel.app.data.model.OnBoarding
import com.elverel.app.data.model.PersonCard
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.hide
import app.db.migration.show
import app.db.migration.Resource

internal class OnBoardingCollector(
    private val fragment: XIQOnboardingFragment
) : FlowCollector<Resource<OnBoarding>> {

    override suspend fun emit(value: Resource<OnBoarding>) {
        when (value) {
            is Resource.Error -> {
                fragment.binding.progressBar.imageView1.hide()
            }

            is Resource.Success -> {
                fragment.binding.search.show()
                fragment.binding.progressBar.imageView1.hide()

                // When both counts are zero, followedPeople and followedCompanies are left as they
                // were and only the card is hidden.
                if (value.data?.response?.followedCompaniesCount == 0 && value.data?.response?.followedPeopleCount == 0) {
                    fragment.binding.followedCard.hide()
                } else {
                    fragment.followedPeople = value.data?.response?.followedPeople as ArrayList<PersonCard>
                    fragment.followedCompanies = value.data?.response?.followedCompanies as ArrayList<Companies>
                    fragment.binding.followedCard.show()
                }

                // A new carousel adapter is created on every Success, over the fragment's current
                // followed lists.
                fragment.followedPeopleCompaniesAdapter = CarouselAdapter(
                    fragment.requireContext(),
                    fragment.followedCompanies,
                    fragment.followedPeople,
                    FollowedPeopleCompaniesListener(fragment)
                )
                fragment.binding.followedRecycler.adapter = fragment.followedPeopleCompaniesAdapter

                // The recommended lists are replaced on every Success, whatever the followed
                // counts are.
                fragment.recommendedCompanies = value.data!!.response!!.companies as ArrayList<Companies>
                fragment.recommendedPeople = value.data!!.response!!.executives as ArrayList<PersonCard>

                fragment.recommendedPeopleAdapter = PeopleAdapter(
                    fragment.requireContext(),
                    fragment.recommendedPeople,
                    RecommendedPersonClickHandler(fragment)
                )
                fragment.binding.recommendedPeopleRecycler.adapter = fragment.recommendedPeopleAdapter

                fragment.recommendedCompaniesAdapter = CompaniesAdapter(
                    fragment.requireContext(),
                    fragment.recommendedCompanies,
                    RecommendedCompanyListener(fragment)
                )
                fragment.binding.recommendedCompaniesRecycler.adapter = fragment.recommendedCompaniesAdapter

                // These run only after all lists and adapters have been assigned.
                fragment.refreshSectionHeaders()
                fragment.updateContinueState()
            }

            is Resource.Loading -> {
                fragment.binding.progressBar.imageView1.show()
            }

            else -> {}
        }
        return
    }
}
