/*
 * Turns follow and unfollow taps on the company suggestions list into the fragment's addCompany or
 * removeCompany calls. Which list the adapter position refers to depends on the search box. Any
 * text means rows come from searchedCompanies, and an empty box means they come from
 * recommendedCompanies. Both branches read the same fields and the same app name string, and
 * differ only in which fragment call they make.
 */
package com.elverel.app.ui.onboarding

import com.elverel.app.R

class RecommendedCompanyListener(private val fragment: XIQOnboardingFragment) : (Any?, Any?, Any?) -> Unit {
    override fun invoke( p0: Any?, p1: Any?, p2: Any?) {
        val adapterPos=p0 as Int
        val type=p1 as String
        val action=p2 as String
        // Only company follow and unfollow pairs are handled, and any other combination is
        // ignored.
        when(type to action){
            "company" to "followed"->{
                var companyId=""
                var companyName=""
                // Non-empty search text selects the search results. If the chosen list is empty,
                // the method returns without calling the fragment.
                if ((fragment.binding.searchEditText.text.length)>0){
                    if (fragment.searchedCompanies.isEmpty()){
                        return
                    }else {
                        companyId = fragment.searchedCompanies[adapterPos].companyId
                        companyName = fragment.searchedCompanies[adapterPos].companyName
                    }
                }else{
                    if (fragment.recommendedCompanies.isEmpty()){
                        return
                    }else {
                        companyId = fragment.recommendedCompanies[adapterPos].companyId
                        companyName = fragment.recommendedCompanies[adapterPos].companyName
                    }
                }
                // The app name string resource is passed as the third argument to addCompany.
                val oneSignalAppId=fragment.resources.getString(R.string.one_signal_app_name)

                fragment.addCompany(companyId,companyName,oneSignalAppId)

            }
            "company" to "unfollowed"->{
                // Uses the same list choice as the follow branch, so the position resolves against
                // whatever list is currently shown.
                var companyId=""
                var companyName=""
                if ((fragment.binding.searchEditText.text.length)>0){
                    if (fragment.searchedCompanies.isEmpty()){
                        return
                    }else {
                        companyId = fragment.searchedCompanies[adapterPos].companyId
                        companyName = fragment.searchedCompanies[adapterPos].companyName
                    }
                }else{
                    if (fragment.recommendedCompanies.isEmpty()){
                        return
                    }else {
                        companyId = fragment.recommendedCompanies[adapterPos].companyId
                        companyName = fragment.recommendedCompanies[adapterPos].companyName
                    }
                }
                val oneSignalAppId=fragment.resources.getString(R.string.one_signal_app_name)
                fragment.removeCompany(companyId,companyName,oneSignalAppId)

            }
        }
    }
}
