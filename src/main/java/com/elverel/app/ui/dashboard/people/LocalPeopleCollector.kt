package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.PeopleMember
import kotlinx.coroutines.flow.FlowCollector

class LocalPeopleCollector(private val viewModel: PeopleViewModel): FlowCollector<List<PeopleMember>> {
    override suspend fun emit(people: List<PeopleMember>) {
        // Forwards each list as a Success; send suspends while the channel is full.
        viewModel.peopleListChannel.send(Resource.Success(people))
    }
}
