/*
 * Applies the result of a company removal to the onboarding screen. On success it shows any server
 * message as a snackbar and finds the followed company whose id appears in the response's
 * companyIds. It clears that company's subscribed flag in whichever suggestions list is visible,
 * removes it from followedCompanies and notifies both adapters. Finally it shows or hides the
 * followed card depending on what remains, while Error and Loading emissions change nothing.
 */
package com.elverel.app.ui.onboarding

import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import kotlinx.coroutines.flow.FlowCollector

class RemoveCompanyCollector(private val fragment: XIQOnboardingFragment):FlowCollector<Resource<AddCompany>> {
    override suspend fun emit(value: Resource<AddCompany>) {
       when(value){
           is Resource.Success->{

               if (value.data!=null){
                   if(value.data!!.message!=null)
                       // The snackbar is anchored to the activity's content view and appears only
                       // when the response carries a message.
                       AppUtils.INSTANCE.showSnackbar(fragment.activity?.findViewById(android.R.id.content)!!,value.data!!.message!!,fragment.activity?.applicationContext!!)
               }

               // Only the first followed company whose id is in companyIds is handled per
               // emission. If none matches, the lists stay untouched, but card visibility is still
               // recomputed below.
               val recommendedData = fragment.followedCompanies.find { value.data?.response?.companyIds?.contains(it.companyId)==true }
               if (recommendedData!=null){
                   recommendedData.companySubscribed=false
               }
               if (recommendedData!=null) {
                   // Search text decides which suggestions list is shown, matching the choice
                   // RecommendedCompanyListener makes when it resolves positions.
                   if ((fragment.binding.searchEditText.text.length)>0){
                       //get followed company index
                       if (fragment.searchedCompanies.any { it.companyId == recommendedData.companyId }){
                           val recommendedDataSearchCompanies = fragment.searchedCompanies.find { value.data?.response?.companyIds?.contains(it.companyId)==true }


                           // This index is the row to redraw in the suggestions adapter so its
                           // follow state updates.
                           val index = fragment.searchedCompanies.indexOf(recommendedDataSearchCompanies)
                           fragment.searchedCompanies[index].companySubscribed=false
                           fragment.recommendedCompaniesAdapter.notifyItemChanged(index)
                       }

                   }else {
                       //get followed company index
                       if (fragment.recommendedCompanies.any { it.companyId == recommendedData.companyId }){
                           val recommendedDataCompanies = fragment.recommendedCompanies.find { value.data?.response?.companyIds?.contains(it.companyId)==true }


                           val index = fragment.recommendedCompanies.indexOf(recommendedDataCompanies)
                           fragment.recommendedCompanies[index].companySubscribed=false
                           fragment.recommendedCompaniesAdapter.notifyItemChanged(index)
                       }

                   }

                   // The index is read before removal because indexOf no longer finds the item
                   // afterwards, and notifyItemRemoved needs its original position.
                   val index = fragment.followedCompanies.indexOf(recommendedData)
                   fragment.followedCompanies.remove(recommendedData)

                   fragment.followedPeopleCompaniesAdapter.notifyItemRemoved(index)
                   // Re-evaluated after the followed list shrinks.
                   fragment.updateContinueState()
               }
               //adjusting ui if no followed data is left

               if (fragment.followedCompanies.isEmpty() && fragment.followedPeople.isEmpty()){
                   AppUtils.hide(fragment.binding.followedCard)
               }else {
                   AppUtils.show(fragment.binding.followedCard)
                   fragment.binding.followedTitle.text = "Companies and People Followed"
               }
           }
           is Resource.Error -> {
           }
           is Resource.Loading -> {
           }


           else -> {}
       }
    }
}
