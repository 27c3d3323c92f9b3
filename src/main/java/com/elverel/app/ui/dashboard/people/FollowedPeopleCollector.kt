/*
 * Maps followed-people responses onto followedPeopleChannel, sending the whole body as Success
 * when its status is true.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import retrofit2.Response
import com.elverel.app.data.model.FollowedPeople
import kotlinx.coroutines.flow.FlowCollector

class FollowedPeopleCollector(val model: PeopleViewModel) : FlowCollector<Response<FollowedPeople>>{
   override suspend fun emit(value: Response<FollowedPeople>) {
      if (value.isSuccessful()){
         value.body()?.let {
            if (it.status){
               model.followedPeopleChannel.send(Resource.Success(it))
            }else{
               // On a false status, the error text comes from the HTTP response message, not from
               // the body.
               model.followedPeopleChannel.send(Resource.Error(value.message().toString()))
            }
         }
      }else{
         model.followedPeopleChannel.send(Resource.Error(value.message()))
      }
   }
}
