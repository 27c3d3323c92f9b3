/*
 * Handles unfollow taps from the combined followed list, whose rows hold companies first and then
 * people. It casts the three untyped arguments to a position, a type and an action, then passes
 * the matching entry to the fragment's removeCompany or editPerson, together with the app name
 * string resource.
 */
package com.elverel.app.ui.onboarding

import com.elverel.app.R

class FollowedPeopleCompaniesListener(private val fragment: XIQOnboardingFragment) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        // Callers must pass an Int, a String and a String in that order, or these casts throw
        // ClassCastException.
        val pos=p0 as Int
        val type=p1 as String
        val action=p2 as String
        // Only the two unfollow pairs are handled, so any other type or action, including
        // "followed", does nothing.
        when(type to action){
            "company" to "unfollowed"->{
                if (fragment.followedCompanies.isNotEmpty()){
                    // Company rows come first in the combined list, so the position indexes
                    // followedCompanies directly.
                    val companyId = fragment.followedCompanies[pos].companyId
                    val companyName = fragment.followedCompanies[pos].companyName
                    val oneSignalAppId = fragment.resources.getString(R.string.one_signal_app_name)
                    fragment.removeCompany(companyId, companyName, oneSignalAppId)
                }
            }
            "people" to "unfollowed"->{
                if (fragment.followedPeople.isNotEmpty()){
                    // A person's position is offset by the company count. With 3 companies,
                    // position 5 maps to followedPeople[2].
                    val personData = fragment.followedPeople[pos-fragment.followedCompanies.size]
                    val oneSignalAppId = fragment.resources.getString(R.string.one_signal_app_name)
                    // feedIds is the person's id converted to text.
                    fragment.editPerson(personData, feedIds = fragment.followedPeople[pos-fragment.followedCompanies.size].personId.toString(), appName = oneSignalAppId)
                }
            }
        }
    }
}
