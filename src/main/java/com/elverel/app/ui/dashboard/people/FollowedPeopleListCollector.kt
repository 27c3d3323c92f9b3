/*
 * Sends the followed-people list to followedPeopleListChannel. It then tags the first entry's
 * members as followed and stores them through peopleDao.insertTopPeople.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import retrofit2.Response
import com.elverel.app.data.model.PeopleFollowedModel
import kotlinx.coroutines.flow.FlowCollector

class FollowedPeopleListCollector(val model:PeopleViewModel):FlowCollector<Response<PeopleFollowedModel>> {
   override suspend fun emit(value: Response<PeopleFollowedModel>) {
      if (value.isSuccessful()){
         value.body()?.let {
            if (it.status){
               model.followedPeopleListChannel.send(Resource.Success(it))
               // Success has already been sent at this point. This return exits emit when the
               // response list is empty or its first entry has no members, so nothing is stored.
               val members = it.response.firstOrNull()?.members ?: return
               // These are the same member objects held in the model already sent, so the receiver
               // can observe the changed peopleType.
               members.forEach {member->
                  member.peopleType = "followed"
               }
               model.peopleDao.insertTopPeople(members)
            }else{
               model.followedPeopleListChannel.send(Resource.Error(it.message ?: value.message()))
            }
         }
      }else{
         model.followedPeopleListChannel.send(Resource.Error(value.message()))
      }
   }

}
