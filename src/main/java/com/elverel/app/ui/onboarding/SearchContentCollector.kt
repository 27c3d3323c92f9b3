/*
 * Turns onboarding search states into UI changes. Loading shows the progress GIF and Error hides
 * it. Success also hides it and, only when the search box has text, stores the match counts and
 * the emptiness of the Executives and Companies results. With fragment.isRestoring set, only the
 * tab named by activeSection is updated. In a normal search, the no-result group is shown when
 * both tabs are empty, and otherwise results are applied for page 1.
 */
package com.elverel.app.ui.onboarding

import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.OnBoardingSearchContent
import kotlinx.coroutines.flow.FlowCollector
import pl.droidsonroids.gif.GifImageView

class SearchContentCollector(private val fragment: XIQOnboardingFragment) : FlowCollector<Resource<OnBoardingSearchContent>> {
    override suspend fun emit(value: Resource<OnBoardingSearchContent>) {
        when (value) {
            is Resource.Success -> {
                val searchWidget: GifImageView = fragment.binding.progressBar.imageView1
                AppUtils.hide(searchWidget)
                // With an empty search box, a successful response only hides the progress GIF, so
                // results arriving after the text is cleared leave the lists unchanged.
                if ((fragment.binding.searchEditText.text.length) > 0) {
                    val response = value.data?.response
                    if (value.data != null && response != null) {
                        // Track whether each tab's results are empty
                        var peopleTabEmpty = false
                        var companyTabEmpty = false
                        
                        // Calculate both tab results
                        for (result in response.searchResult) {
                            // Type strings are matched exactly. The stored counts come from the
                            // server even when the returned list is empty.
                            if (result.type == "Executives") {
                                fragment.peopleMatchCount = result.count
                                peopleTabEmpty = result.persons.isEmpty()
                            }
                            if (result.type == "Companies") {
                                fragment.companyMatchCount = result.count
                                companyTabEmpty = result.companies.isEmpty()
                            }
                        }
                        
                        // Update UI based on the condition and active tab
                        if (fragment.isRestoring) {
                            // When restoring, apply the results only to the active tab
                            when (fragment.activeSection) {
                                // activeSection 0 is the companies tab and 1 is the people tab.
                                // Any other value updates nothing while restoring.
                                0 -> {
                                    // Only update companies tab UI when restoring
                                    if (companyTabEmpty) {
                                        // When restoring, an empty tab only hides its show-more
                                        // control, and the no-result group is left as it was.
                                        AppUtils.hide(fragment.binding.companiesShowMore)
                                    } else {
                                        AppUtils.hide(fragment.binding.noResultGroup)
                                        // applySearchResults receives the whole response, not only
                                        // the active tab's part.
                                        fragment.applySearchResults(response)
                                    }
                                }
                                1 -> {
                                    // Only update people tab UI when restoring
                                    if (peopleTabEmpty) {
                                        AppUtils.hide(fragment.binding.recommendedPeopleShowMore)
                                    } else {
                                        AppUtils.hide(fragment.binding.noResultGroup)
                                        fragment.applySearchResults(response)
                                    }
                                }
                            }
                        } else {
                            // Normal search behavior - both tabs empty means no results
                            if (companyTabEmpty && peopleTabEmpty) {
                                AppUtils.hide(fragment.binding.companiesShowMore)
                                AppUtils.hide(fragment.binding.recommendedCompaniesGroup)
                                AppUtils.hide(fragment.binding.recommendedPeopleShowMore)
                                AppUtils.hide(fragment.binding.recommendedPeopleGroup)
                                AppUtils.show(fragment.binding.noResultGroup)
                            } else {
                                // Results found in one or both tabs
                                AppUtils.hide(fragment.binding.noResultGroup)
                                
                                // Apply search results to the UI on the first page
                                if (value.data.page == 1 && !fragment.isRestoring) {
                                    fragment.applySearchResults(response)
                                }
                            }
                        }
                    }
                }

            }

            is Resource.Error -> {
                // An error only stops the progress GIF, so the previously shown results stay on
                // screen.
                val searchWidget: GifImageView = fragment.binding.progressBar.imageView1
                AppUtils.hide(searchWidget)
            }

            is Resource.Loading -> {
                val searchWidget: GifImageView = fragment.binding.progressBar.imageView1
                AppUtils.show(searchWidget)
            }
            else -> {}
        }
    }
}
