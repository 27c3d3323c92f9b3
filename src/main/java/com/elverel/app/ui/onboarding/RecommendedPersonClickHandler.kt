/*
 * Sends follow and unfollow clicks on people cards back into the onboarding fragment. If the
 * search box has text, the position indexes the searched people; otherwise it indexes the
 * recommended people. A follow passes the person's type, id and name as strings, and an unfollow
 * passes only the id as feedIds. Both pass the app name resource.
 */
package com.elverel.app.ui.onboarding

import com.elverel.app.R

class RecommendedPersonClickHandler(
    private val fragment: XIQOnboardingFragment,
) : ((Int, String, String) -> Unit) {
  override fun invoke(position: Int, type: String, action: String) {
    // Any other click type, or any action besides these two, does nothing.
    if (type == "people") {
      when (action) {
        "followed" -> {
          // The !! throws if the search text is null; a length of zero picks the recommended list.
          if (fragment.binding.searchEditText.text?.length!! > 0) {
            // Returns early on an empty list, so indexing is skipped.
            if (fragment.searchedPeople.isEmpty()) {
              return
            }
            fragment.editPerson(
                fragment.searchedPeople[position],
                "${fragment.getExecutiveOrPersonType(fragment.searchedPeople.get(position))}",
                "${fragment.searchedPeople[position].personId}",
                "${fragment.searchedPeople[position].personName}",
                fragment.resources.getString(R.string.one_signal_app_name)
            )
          } else {
            if (fragment.recommendedPeople.isEmpty()) {
              return
            }
            fragment.editPerson(
                fragment.recommendedPeople[position],
                "${fragment.getExecutiveOrPersonType(fragment.recommendedPeople.get(position))}",
                "${fragment.recommendedPeople[position].personId}",
                "${fragment.recommendedPeople[position].personName}",
                fragment.resources.getString(R.string.one_signal_app_name)
            )
          }
        }
        "unfollowed" -> {
          if (fragment.binding.searchEditText.text?.length!! > 0) {
            if (fragment.searchedPeople.isEmpty()) {
              return
            }
            // Only the id is passed, as feedIds; the other parameters are not set here.
            fragment.editPerson(
                fragment.searchedPeople[position],
                appName =  fragment.resources.getString(R.string.one_signal_app_name),
                feedIds = "${fragment.searchedPeople[position].personId}"
            )
          } else {
            if (fragment.recommendedPeople.isEmpty()) {
              return
            }
            fragment.editPerson(
                fragment.recommendedPeople[position],
                appName =  fragment.resources.getString(R.string.one_signal_app_name),
                feedIds = "${fragment.recommendedPeople[position].personId}"
            )
          }
        }
      }
    }
  }
}
