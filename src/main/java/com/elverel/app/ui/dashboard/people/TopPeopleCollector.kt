/*
 * Handles top-people responses: on status true it tags every returned item with the peopleType
 * "topPeople", sends the list to topPeopleChannel and then passes the same list to
 * peopleDao.insertFollowedPeople.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.TopPeopleModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class TopPeopleCollector(private val model: PeopleViewModel): FlowCollector<Response<TopPeopleModel>> {
    override suspend fun emit(res: Response<TopPeopleModel>) {
        if (res.isSuccessful) {
            val response = res.body()

            if (response != null) {
                if (response.status == true) {
                    val data = response.response.data
                    // A null data list sends nothing and stores nothing.
                    if (data != null) {
                        for (i in data) {
                            i.peopleType = "topPeople"

                        }
                        // The channel send comes first, so the insert waits until the send
                        // completes.
                        model.topPeopleChannel.send(Resource.Success(data))
                        model.peopleDao.insertFollowedPeople(people = data)

                    }

                } else {
                    model.topPeopleChannel.send(Resource.Error(response.message ?: res.message()))
                }
            }
        } else {
            model.topPeopleChannel.send(Resource.Error(res.message()))
        }
    }
}
